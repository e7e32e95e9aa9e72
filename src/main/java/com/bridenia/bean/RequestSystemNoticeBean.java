/*
 * A token plus a page number for a paged notice request. The page defaults to 0.
 */
package com.bridenia.bean;

public class RequestSystemNoticeBean {
    private String token;
    private int page;

    public void setToken(String token) { this.token = token; }
    public void setPage(int page) { this.page = page; }
}
