/*
 * Holds a list of ranking rows plus title, mtitle, info and a double zprofit. Each row is a
 * DataBean of headimg, uname, an int umpread and a double uprofit, and every value is read through
 * getters only.
 */
package com.bridenia.bean;

import java.util.List;

public class AwardsRankingBean {
    private List<DataBean> data;
    private String title, mtitle, info;
    private double zprofit;

    public List<DataBean> getData() { return data; }
    public String getTitle() { return title; }
    public String getMtitle() { return mtitle; }
    public String getInfo() { return info; }
    public double getZprofit() { return zprofit; }

    /**
     * Nested static, so rows can be created without an enclosing AwardsRankingBean.
     */
    public static class DataBean {
        private String headimg, uname;
        private int umpread;
        private double uprofit;

        public String getHeadimg() { return headimg; }
        public String getUname() { return uname; }
        public int getUmpread() { return umpread; }
        public double getUprofit() { return uprofit; }
    }
}
