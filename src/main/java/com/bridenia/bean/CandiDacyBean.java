/*
 * Bundles two lists, CandidacyData rows and ProtectBean rows, with an int isopen and three longs,
 * stime, etime and otime, all exposed through getters.
 */
package com.bridenia.bean;

import java.util.List;

public class CandiDacyBean {
    private List<CandidacyData> data;
    private List<ProtectBean> protect;
    private int isopen;
    private long stime, etime, otime;

    public List<CandidacyData> getData() { return data; }
    public List<ProtectBean> getProtect() { return protect; }
    public int getIsopen() { return isopen; }
    public long getStime() { return stime; }
    public long getEtime() { return etime; }
    public long getOtime() { return otime; }
}
