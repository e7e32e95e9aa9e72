/*
 * Holds a list of PrizePondBean entries and an int invitenum.
 */
package com.bridenia.bean;

import java.util.ArrayList;

public class PrizePondData {
    private ArrayList<PrizePondBean> list;
    private int invitenum;

    public ArrayList<PrizePondBean> getList() { return list; }
    public int getInvitenum() { return invitenum; }
}
