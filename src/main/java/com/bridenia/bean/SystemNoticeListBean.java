/*
 * The outer class holds nothing itself. DataBeanX carries a notice list with current_page and
 * last_page, and each DataBean has a title, content and a long ctime.
 */
package com.bridenia.bean;

import java.util.List;

public class SystemNoticeListBean {
    public static class DataBeanX {
        private List<DataBean> data;
        private int current_page, last_page;

        public List<DataBean> getData() { return data; }
        public int getCurrent_page() { return current_page; }
        public int getLast_page() { return last_page; }

        public static class DataBean {
            private String title, content;
            private long ctime;

            public String getTitle() { return title; }
            public String getContent() { return content; }
            public long getCtime() { return ctime; }
        }
    }
}
