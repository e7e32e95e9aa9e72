/*
 * Read-only pair of strings, no and action, held inside BuyVipBean.
 */
package com.bridenia.bean;

public class BuyVipBeanData {
    private String no, action;

    public String getNo() { return no; }
    public String getAction() { return action; }
}
