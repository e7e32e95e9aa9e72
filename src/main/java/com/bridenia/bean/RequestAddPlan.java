/*
 * Write-only set of token, paid, wait, principal, stilltime and totime; unlike ReqCommitOrderBean,
 * wait and principal are doubles here, so fractional amounts are kept.
 */
package com.bridenia.bean;

public class RequestAddPlan {
    private String token;
    private int paid;
    private double wait, principal;
    private String stilltime, totime;

    public void setToken(String token) { this.token = token; }
    public void setPaid(int paid) { this.paid = paid; }
    public void setWait(double wait) { this.wait = wait; }
    public void setPrincipal(double principal) { this.principal = principal; }
    public void setStilltime(String stilltime) { this.stilltime = stilltime; }
    public void setTotime(String totime) { this.totime = totime; }
}
