/*
 * Write-only token with two ints, page and isnow.
 */
package com.bridenia.bean;

public class RequestAwardsBean {
    private String token;
    private int page, isnow;

    public void setToken(String token) { this.token = token; }
    public void setPage(int page) { this.page = page; }
    public void setIsnow(int isnow) { this.isnow = isnow; }
}
