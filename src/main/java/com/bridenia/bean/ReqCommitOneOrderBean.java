/*
 * Write-only request values: only setters exist, so nothing in this class reads them back. It has
 * every field of ReqCommitOrderBean plus gid, title and img; stilltime and totime are strings,
 * while wait and principal are ints.
 */
package com.bridenia.bean;

public class ReqCommitOneOrderBean {
    private int paid;
    private String stilltime, totime;
    private int wait, principal, gid;
    private String title, img, token;

    public void setPaid(int paid) { this.paid = paid; }
    public void setStilltime(String stilltime) { this.stilltime = stilltime; }
    public void setTotime(String totime) { this.totime = totime; }
    public void setWait(int wait) { this.wait = wait; }
    public void setPrincipal(int principal) { this.principal = principal; }
    public void setGid(int gid) { this.gid = gid; }
    public void setTitle(String title) { this.title = title; }
    public void setImg(String img) { this.img = img; }
    public void setToken(String token) { this.token = token; }
}
