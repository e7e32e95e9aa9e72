/*
 * Pairs a list of BankCardBean entries with three ints, planrate, outrate and sec, all read-only.
 */
package com.bridenia.bean;

import java.util.ArrayList;

public class CradListBean {
    private ArrayList<BankCardBean> card;
    private int planrate, outrate, sec;

    public ArrayList<BankCardBean> getCard() { return card; }
    public int getPlanrate() { return planrate; }
    public int getOutrate() { return outrate; }
    public int getSec() { return sec; }
}
