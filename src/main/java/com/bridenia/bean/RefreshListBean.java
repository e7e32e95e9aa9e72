/*
 * Wraps a list of CardPackageBean entries under data.
 */
package com.bridenia.bean;

import java.util.ArrayList;

public class RefreshListBean {
    private ArrayList<CardPackageBean> data;

    public ArrayList<CardPackageBean> getData() { return data; }
}
