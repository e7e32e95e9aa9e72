/*
 * Write-only token, a double money and two ints, paid and type.
 */
package com.bridenia.bean;

public class RequestCashOut {
    private String token;
    private double money;
    private int paid, type;

    public void setToken(String token) { this.token = token; }
    public void setMoney(double money) { this.money = money; }
    public void setPaid(int paid) { this.paid = paid; }
    public void setType(int type) { this.type = type; }
}
