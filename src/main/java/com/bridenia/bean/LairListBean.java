/*
 * One row of LairBean: llid and cid, cname and uname, type and people counts, a long etime, a
 * stimes string and a double profit. showtype is the only field with a setter, so it can change
 * after the row is built while type stays fixed.
 */
package com.bridenia.bean;

public class LairListBean {
    private int llid, cid;
    private String cname, uname;
    private int type, people;
    private long etime;
    private String stimes;
    private double profit;
    private int showtype;

    public int getLlid() { return llid; }
    public int getCid() { return cid; }
    public String getCname() { return cname; }
    public String getUname() { return uname; }
    public int getType() { return type; }
    public int getPeople() { return people; }
    public long getEtime() { return etime; }
    public String getStimes() { return stimes; }
    public double getProfit() { return profit; }
    public int getShowtype() { return showtype; }
    public void setShowtype(int showtype) { this.showtype = showtype; }
}
