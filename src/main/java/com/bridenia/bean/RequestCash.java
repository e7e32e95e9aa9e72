/*
 * Write-only token, ints page and status, and stime and etime kept as strings.
 */
package com.bridenia.bean;

public class RequestCash {
    private String token;
    private int page, status;
    private String stime, etime;

    public void setToken(String token) { this.token = token; }
    public void setPage(int page) { this.page = page; }
    public void setStatus(int status) { this.status = status; }
    public void setStime(String stime) { this.stime = stime; }
    public void setEtime(String etime) { this.etime = etime; }
}
