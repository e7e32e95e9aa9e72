/*
 * One read-only row of DepositRecordData: a long addtime, bname and cardno strings, doubles money
 * and rate, and an int status.
 */
package com.bridenia.bean;

public class DepositRecordBean {
    private long addtime;
    private String bname, cardno;
    private double money, rate;
    private int status;

    public long getAddtime() { return addtime; }
    public String getBname() { return bname; }
    public String getCardno() { return cardno; }
    public double getMoney() { return money; }
    public double getRate() { return rate; }
    public int getStatus() { return status; }
}
