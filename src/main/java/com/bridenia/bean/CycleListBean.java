/*
 * Wraps a list of CycleListData rows under data.
 */
package com.bridenia.bean;

import java.util.ArrayList;

public class CycleListBean {
    private ArrayList<CycleListData> data;

    public ArrayList<CycleListData> getData() { return data; }
}
