/*
 * Holds a list of MessListData entries and a separate messlist string.
 */
package com.bridenia.bean;

import java.util.ArrayList;

public class MessListBean {
    private ArrayList<MessListData> data;
    private String messlist;

    public ArrayList<MessListData> getData() { return data; }
    public String getMesslist() { return messlist; }
}
