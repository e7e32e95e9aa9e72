/*
 * One read-only row of ProfitData: ints prid and type, a long addtime and two doubles, omoney and
 * money.
 */
package com.bridenia.bean;

public class ProfitBean {
    private int prid, type;
    private long addtime;
    private double omoney, money;

    public int getPrid() { return prid; }
    public int getType() { return type; }
    public long getAddtime() { return addtime; }
    public double getOmoney() { return omoney; }
    public double getMoney() { return money; }
}
