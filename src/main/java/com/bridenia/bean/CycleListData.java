/*
 * One read-only row of CycleListBean: ints num and status, a double totals, and two long times,
 * stilltime and endtime.
 */
package com.bridenia.bean;

public class CycleListData {
    private int num;
    private double totals;
    private int status;
    private long stilltime, endtime;

    public int getNum() { return num; }
    public double getTotals() { return totals; }
    public int getStatus() { return status; }
    public long getStilltime() { return stilltime; }
    public long getEndtime() { return endtime; }
}
