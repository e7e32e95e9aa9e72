/*
 * A list of LairListBean rows with four ints, bllid, cllid, invitenum and land, all read-only.
 */
package com.bridenia.bean;

import java.util.ArrayList;

public class LairBean {
    private ArrayList<LairListBean> data;
    private int bllid, cllid, invitenum, land;

    public ArrayList<LairListBean> getData() { return data; }
    public int getBllid() { return bllid; }
    public int getCllid() { return cllid; }
    public int getInvitenum() { return invitenum; }
    public int getLand() { return land; }
}
