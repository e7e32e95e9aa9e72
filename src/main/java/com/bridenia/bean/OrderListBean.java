/*
 * A paged list of orders nested three levels deep: the page, then each DataBean order, then that
 * order's PlistBean items. An order carries pid, order_no, card strings, three long times and four
 * doubles. All three levels are read-only.
 */
package com.bridenia.bean;

import java.util.List;

public class OrderListBean {
    private List<DataBean> data;
    private int current_page, last_page;

    public List<DataBean> getData() { return data; }
    public int getCurrent_page() { return current_page; }
    public int getLast_page() { return last_page; }

    /**
     * Nested static, so rows need no enclosing OrderListBean; status here is a double, while the
     * item-level status below is an int.
     */
    public static class DataBean {
        private int pid;
        private String order_no, bname, cardno;
        private long addtime, stilltime, totime;
        private double status, count, charge, principal;
        private List<PlistBean> plist;

        public int getPid() { return pid; }
        public String getOrder_no() { return order_no; }
        public String getBname() { return bname; }
        public String getCardno() { return cardno; }
        public long getAddtime() { return addtime; }
        public long getStilltime() { return stilltime; }
        public long getTotime() { return totime; }
        public double getStatus() { return status; }
        public double getCount() { return count; }
        public double getCharge() { return charge; }
        public double getPrincipal() { return principal; }
        public List<PlistBean> getPlist() { return plist; }

        /**
         * Distinct from GoodsFilterBean.PlistBean: here money and charge are doubles, and each
         * item has its own endtime and status.
         */
        public static class PlistBean {
            private String title, img;
            private double money, charge;
            private long endtime;
            private int status;

            public String getTitle() { return title; }
            public String getImg() { return img; }
            public double getMoney() { return money; }
            public double getCharge() { return charge; }
            public long getEndtime() { return endtime; }
            public int getStatus() { return status; }
        }
    }
}
