/*
 * Address record with getters only, so its fields are filled by reflection such as JSON parsing.
 * is_default stays a raw int.
 */
package com.bridenia.bean;

public class ShippingAddressBean {
    private int aid;
    private String name, tel, province, address;
    private int is_default;

    public int getAid() { return aid; }
    public String getName() { return name; }
    public String getTel() { return tel; }
    public String getProvince() { return province; }
    public String getAddress() { return address; }
    public int getIs_default() { return is_default; }
}
