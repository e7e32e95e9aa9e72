/*
 * Write-only token and paid plus five strings, cardno, bname, dot, address and phone, whose names
 * match fields of BankCardBean.
 */
package com.bridenia.bean;

public class RequestDepositsBean {
    private String token;
    private int paid;
    private String cardno, bname, dot, address, phone;

    public void setToken(String token) { this.token = token; }
    public void setPaid(int paid) { this.paid = paid; }
    public void setCardno(String cardno) { this.cardno = cardno; }
    public void setBname(String bname) { this.bname = bname; }
    public void setDot(String dot) { this.dot = dot; }
    public void setAddress(String address) { this.address = address; }
    public void setPhone(String phone) { this.phone = phone; }
}
