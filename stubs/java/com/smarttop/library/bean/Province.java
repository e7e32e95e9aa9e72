// Stand-in for the smartTop address selector: one address level item read from assets/address.json.
package com.smarttop.library.bean;

public class Province {
    public String code;
    public String name;
}
