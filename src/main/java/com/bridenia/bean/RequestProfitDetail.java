/*
 * Two int ids, prid and ypid, each 0 until set.
 */
package com.bridenia.bean;

public class RequestProfitDetail {
    private int prid, ypid;

    public void setPrid(int prid) { this.prid = prid; }
    public void setYpid(int ypid) { this.ypid = ypid; }
}
