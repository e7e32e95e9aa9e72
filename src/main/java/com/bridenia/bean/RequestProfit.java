/*
 * Query parameters: a token, int page and type, and stime and etime held as strings rather than
 * numbers.
 */
package com.bridenia.bean;

public class RequestProfit {
    private String token;
    private int page, type;
    private String stime, etime;

    public void setToken(String token) { this.token = token; }
    public void setPage(int page) { this.page = page; }
    public void setType(int type) { this.type = type; }
    public void setStime(String stime) { this.stime = stime; }
    public void setEtime(String etime) { this.etime = etime; }
}
