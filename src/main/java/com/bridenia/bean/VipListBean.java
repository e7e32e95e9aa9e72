/*
 * A vip int, a double vmoney and a goods list, exposed read-only.
 */
package com.bridenia.bean;

import java.util.List;

public class VipListBean {
    private int vip;
    private double vmoney;
    private List<GoodBean> goods;

    public int getVip() { return vip; }
    public double getVmoney() { return vmoney; }
    public List<GoodBean> getGoods() { return goods; }
}
