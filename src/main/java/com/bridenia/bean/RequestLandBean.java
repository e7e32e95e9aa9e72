/*
 * Request parameters set one field at a time: a token plus a page number and four int filters. Any
 * int left unset stays 0.
 */
package com.bridenia.bean;

public class RequestLandBean {
    private String token;
    private int page, type, profit, people, etime;

    public void setToken(String token) { this.token = token; }
    public void setPage(int page) { this.page = page; }
    public void setType(int type) { this.type = type; }
    public void setProfit(int profit) { this.profit = profit; }
    public void setPeople(int people) { this.people = people; }
    public void setEtime(int etime) { this.etime = etime; }
}
