/*
 * Rows of PirzePondDetailData plus an int type, three longs stime, etime and ntime, two doubles
 * zprofit and nprofit, and the strings info and oinfo, all read through getters.
 */
package com.bridenia.bean;

import java.util.List;

public class PrizePondDetailBean {
    private List<PirzePondDetailData> data;
    private int type;
    private long stime, etime, ntime;
    private double zprofit, nprofit;
    private String info, oinfo;

    public List<PirzePondDetailData> getData() { return data; }
    public int getType() { return type; }
    public long getStime() { return stime; }
    public long getEtime() { return etime; }
    public long getNtime() { return ntime; }
    public double getZprofit() { return zprofit; }
    public double getNprofit() { return nprofit; }
    public String getInfo() { return info; }
    public String getOinfo() { return oinfo; }
}
