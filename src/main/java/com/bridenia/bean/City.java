/*
 * Read-only cid and cname with pinyin, the one field that can be replaced after the object exists.
 */
package com.bridenia.bean;

public class City {
    private int cid;
    private String cname, pinyin;

    public int getCid() { return cid; }
    public String getCname() { return cname; }
    public String getPinyin() { return pinyin; }
    public void setPinyin(String pinyin) { this.pinyin = pinyin; }
}
