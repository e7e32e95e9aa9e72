package com.bridenia.bean;

public class MessListData {
    private int mid;

    public int getMid() { return mid; }
}
