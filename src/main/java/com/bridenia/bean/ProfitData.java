/*
 * A page of ProfitBean rows with current_page and last_page, plus three double totals,
 * countProfit, currentProfit and dayProfit, kept beside the list rather than computed from it.
 */
package com.bridenia.bean;

import java.util.ArrayList;

public class ProfitData {
    private ArrayList<ProfitBean> data;
    private int current_page, last_page;
    private double countProfit, currentProfit, dayProfit;

    public ArrayList<ProfitBean> getData() { return data; }
    public int getCurrent_page() { return current_page; }
    public int getLast_page() { return last_page; }
    public double getCountProfit() { return countProfit; }
    public double getCurrentProfit() { return currentProfit; }
    public double getDayProfit() { return dayProfit; }
}
