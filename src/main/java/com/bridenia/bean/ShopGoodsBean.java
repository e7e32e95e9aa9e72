/*
 * One page of goods entries plus an int last_page. Getters only, so data is null if the source
 * lacks it.
 */
package com.bridenia.bean;

import java.util.List;

public class ShopGoodsBean {
    private List<DataBean> data;
    private int last_page;

    public List<DataBean> getData() { return data; }
    public int getLast_page() { return last_page; }

    /**
     * One goods entry. lprice is a String, so any arithmetic on it needs parsing first.
     */
    public static class DataBean {
        private int gid;
        private String title, img, lprice;
        private int sales;

        public int getGid() { return gid; }
        public String getTitle() { return title; }
        public String getImg() { return img; }
        public String getLprice() { return lprice; }
        public int getSales() { return sales; }
    }
}
