/*
 * Read-only record with no, uname and invite strings, an int status, a long addtime and a double
 * money; unlike ProfitBean, omoney here is a String.
 */
package com.bridenia.bean;

public class ProfitDetailBean {
    private String no, uname, invite;
    private int status;
    private long addtime;
    private double money;
    private String omoney;

    public String getNo() { return no; }
    public String getUname() { return uname; }
    public String getInvite() { return invite; }
    public int getStatus() { return status; }
    public long getAddtime() { return addtime; }
    public double getMoney() { return money; }
    public String getOmoney() { return omoney; }
}
