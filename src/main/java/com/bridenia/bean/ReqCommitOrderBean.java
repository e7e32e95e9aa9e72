/*
 * Write-only set of paid, stilltime, totime, wait, principal and token; the same shape as
 * ReqCommitOneOrderBean without gid, title and img.
 */
package com.bridenia.bean;

public class ReqCommitOrderBean {
    private int paid;
    private String stilltime, totime;
    private int wait, principal;
    private String token;

    public void setPaid(int paid) { this.paid = paid; }
    public void setStilltime(String stilltime) { this.stilltime = stilltime; }
    public void setTotime(String totime) { this.totime = totime; }
    public void setWait(int wait) { this.wait = wait; }
    public void setPrincipal(int principal) { this.principal = principal; }
    public void setToken(String token) { this.token = token; }
}
