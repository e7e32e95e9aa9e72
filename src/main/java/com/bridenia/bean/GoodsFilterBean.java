/*
 * Holds a list of PlistBean items with three int counters and a chargeOut string, and computes a
 * total from the list. getTotalMoney reads each item's money and num fields directly, which the
 * outer class may do even though they are private to the nested class.
 */
package com.bridenia.bean;

import java.util.List;

public class GoodsFilterBean {
    private List<PlistBean> plist;
    private int num_sum, wait, principal;
    private String chargeOut;

    public List<PlistBean> getPlist() { return plist; }
    public int getNum_sum() { return num_sum; }
    public int getWait() { return wait; }
    public int getPrincipal() { return principal; }
    public String getChargeOut() { return chargeOut; }
    public void setPlist(List<PlistBean> plist) { this.plist = plist; }
    public void setNum_sum(int num_sum) { this.num_sum = num_sum; }
    public void setWait(int wait) { this.wait = wait; }
    public void setPrincipal(int principal) { this.principal = principal; }
    public void setChargeOut(String chargeOut) { this.chargeOut = chargeOut; }

    /**
     * Goods price of the bundle: each item's money times its num, summed; 0 when plist is null.
     */
    public double getTotalMoney(GoodsFilterBean bean) {
        // Starts at 0, so an empty list also yields 0.
        double total = 0;
        // Sums the argument's list, not this object's, so calling it on one instance with another
        // as the argument totals the other; a null argument throws NullPointerException.
        if (bean.plist != null) {
            for (PlistBean p : bean.plist) {
                // Casting money to double before multiplying avoids int overflow: money 100000
                // times num 30000 is 3,000,000,000, past the int limit but exact as a double.
                // Example: items (5, 2) and (3, 4) give 10 + 12 = 22.
                total += (double) p.money * p.num;
            }
        }
        return total;
    }

    /**
     * num and sales have setters but no getters; num is read only by getTotalMoney, and sales is
     * never read here.
     */
    public static class PlistBean {
        private int mgid;
        private String img, title;
        private int money, num, sales;

        public int getMgid() { return mgid; }
        public String getImg() { return img; }
        public String getTitle() { return title; }
        public int getMoney() { return money; }
        public void setMgid(int mgid) { this.mgid = mgid; }
        public void setImg(String img) { this.img = img; }
        public void setTitle(String title) { this.title = title; }
        public void setMoney(int money) { this.money = money; }
        public void setNum(int num) { this.num = num; }
        public void setSales(int sales) { this.sales = sales; }
    }
}
