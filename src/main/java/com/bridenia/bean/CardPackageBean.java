/*
 * Read-only card summary listed by RefreshListBean; unlike BankCardBean, it keeps quota as a
 * String rather than a double.
 */
package com.bridenia.bean;

public class CardPackageBean {
    private int paid;
    private String bname, cardno, bday, rday, quota;

    public int getPaid() { return paid; }
    public String getBname() { return bname; }
    public String getCardno() { return cardno; }
    public String getBday() { return bday; }
    public String getRday() { return rday; }
    public String getQuota() { return quota; }
}
