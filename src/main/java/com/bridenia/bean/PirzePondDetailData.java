/*
 * One read-only row of PrizePondDetailBean: uname, an int uspread and two doubles, ratio and
 * uprofit.
 */
package com.bridenia.bean;

public class PirzePondDetailData {
    private String uname;
    private int uspread;
    private double ratio, uprofit;

    public String getUname() { return uname; }
    public int getUspread() { return uspread; }
    public double getRatio() { return ratio; }
    public double getUprofit() { return uprofit; }
}
