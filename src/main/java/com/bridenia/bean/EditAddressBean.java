/*
 * Write-only set of address values: only setters are declared, so nothing in this class reads the
 * fields back. is_default is an int, not a boolean, alongside aid, token, name, tel, province and
 * address.
 */
package com.bridenia.bean;

public class EditAddressBean {
    private int aid;
    private String token, name, tel;
    private int is_default;
    private String province, address;

    public void setAid(int aid) { this.aid = aid; }
    public void setToken(String token) { this.token = token; }
    public void setName(String name) { this.name = name; }
    public void setTel(String tel) { this.tel = tel; }
    public void setIs_default(int is_default) { this.is_default = is_default; }
    public void setProvince(String province) { this.province = province; }
    public void setAddress(String address) { this.address = address; }
}
