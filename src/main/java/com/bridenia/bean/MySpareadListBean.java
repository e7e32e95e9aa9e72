/*
 * A page of MySpreadBean rows with current_page and last_page, plus uid, three ints one, two and
 * center, and a double profit, all read-only.
 */
package com.bridenia.bean;

import java.util.ArrayList;

public class MySpareadListBean {
    private ArrayList<MySpreadBean> data;
    private int current_page, last_page, uid, one, two, center;
    private double profit;

    public ArrayList<MySpreadBean> getData() { return data; }
    public int getCurrent_page() { return current_page; }
    public int getLast_page() { return last_page; }
    public int getUid() { return uid; }
    public int getOne() { return one; }
    public int getTwo() { return two; }
    public int getCenter() { return center; }
    public double getProfit() { return profit; }
}
