/*
 * Read-only view of an info string, two doubles, money and smoney, and a BankCardBean list;
 * getCard hands back the list the field holds.
 */
package com.bridenia.bean;

import java.util.ArrayList;

public class BalanceBean {
    private String info;
    private double money, smoney;
    private ArrayList<BankCardBean> card;

    public String getInfo() { return info; }
    public double getMoney() { return money; }
    public double getSmoney() { return smoney; }
    public ArrayList<BankCardBean> getCard() { return card; }
}
