/*
 * Item description in which vip and vmoney can be changed after creation, while title, assistant,
 * img and gid are read-only.
 */
package com.bridenia.bean;

public class GoodBean {
    private int vip;
    private double vmoney;
    private String title, assistant, img;
    private int gid;

    public int getVip() { return vip; }
    public double getVmoney() { return vmoney; }
    public String getTitle() { return title; }
    public String getAssistant() { return assistant; }
    public String getImg() { return img; }
    public int getGid() { return gid; }
    public void setVip(int vip) { this.vip = vip; }
    public void setVmoney(double vmoney) { this.vmoney = vmoney; }
}
