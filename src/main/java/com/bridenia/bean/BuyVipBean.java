/*
 * Holds an int isReal, a url string and a nested BuyVipBeanData under the field get, all
 * read-only.
 */
package com.bridenia.bean;

public class BuyVipBean {
    private int isReal;
    private String url;
    private BuyVipBeanData get;

    public int getIsReal() { return isReal; }
    public String getUrl() { return url; }
    public BuyVipBeanData getGet() { return get; }
}
