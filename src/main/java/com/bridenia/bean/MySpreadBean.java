/*
 * One read-only row of MySpareadListBean: uname, phones and invite strings, an int vip, a long
 * addtime and a head_img string.
 */
package com.bridenia.bean;

public class MySpreadBean {
    private String uname, phones, invite;
    private int vip;
    private long addtime;
    private String head_img;

    public String getUname() { return uname; }
    public String getPhones() { return phones; }
    public String getInvite() { return invite; }
    public int getVip() { return vip; }
    public long getAddtime() { return addtime; }
    public String getHead_img() { return head_img; }
}
