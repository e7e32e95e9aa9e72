/*
 * Request parameters: a token, a page number and int filters type, profit and addtime. Setters
 * only, so any unset int stays 0.
 */
package com.bridenia.bean;

public class RequestSpread {
    private String token;
    private int page, type, profit, addtime;

    public void setToken(String token) { this.token = token; }
    public void setPage(int page) { this.page = page; }
    public void setType(int type) { this.type = type; }
    public void setProfit(int profit) { this.profit = profit; }
    public void setAddtime(int addtime) { this.addtime = addtime; }
}
