/*
 * A page of DepositRecordBean rows with current_page and last_page, plus three double totals,
 * count, current and today, kept beside the list rather than computed from it.
 */
package com.bridenia.bean;

import java.util.List;

public class DepositRecordData {
    private List<DepositRecordBean> data;
    private int current_page, last_page;
    private double count, current, today;

    public List<DepositRecordBean> getData() { return data; }
    public int getCurrent_page() { return current_page; }
    public int getLast_page() { return last_page; }
    public double getCount() { return count; }
    public double getCurrent() { return current; }
    public double getToday() { return today; }
}
