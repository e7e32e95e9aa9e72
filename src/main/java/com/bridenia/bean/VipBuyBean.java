/*
 * Purchase request: a token, the vip and gid ints, and four address strings named like
 * ShippingAddressBean's. Setters only.
 */
package com.bridenia.bean;

public class VipBuyBean {
    private String token;
    private int vip, gid;
    private String name, tel, province, address;

    public void setToken(String token) { this.token = token; }
    public void setVip(int vip) { this.vip = vip; }
    public void setGid(int gid) { this.gid = gid; }
    public void setName(String name) { this.name = name; }
    public void setTel(String tel) { this.tel = tel; }
    public void setProvince(String province) { this.province = province; }
    public void setAddress(String address) { this.address = address; }
}
