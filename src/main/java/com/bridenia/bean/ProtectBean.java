/*
 * One read-only row of CandiDacyBean.protect: uname, headimg and invite strings, an int people, a
 * double profit and an int type.
 */
package com.bridenia.bean;

public class ProtectBean {
    private String uname, headimg, invite;
    private int people;
    private double profit;
    private int type;

    public String getUname() { return uname; }
    public String getHeadimg() { return headimg; }
    public String getInvite() { return invite; }
    public int getPeople() { return people; }
    public double getProfit() { return profit; }
    public int getType() { return type; }
}
