/*
 * A page of RepaymentPlanBean rows with current_page and last_page.
 */
package com.bridenia.bean;

import java.util.ArrayList;

public class RepaymentData {
    private ArrayList<RepaymentPlanBean> data;
    private int current_page, last_page;

    public ArrayList<RepaymentPlanBean> getData() { return data; }
    public int getCurrent_page() { return current_page; }
    public int getLast_page() { return last_page; }
}
