/*
 * Read-only holder for one page of the ledger: its entries plus the current and last page numbers.
 * Fields are set from outside and only have getters.
 */
package valletor.bean;

import java.util.List;

/**
 * 摇豆明细: one page of the bean ledger.
 */
public class BeanDetailBean {
    /**
     * One entry per ledger record on this page.
     */
    private List<DataBean> data;
    private int current_page;
    private int last_page;

    public List<DataBean> getData() {
        return data;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public static class DataBean {
        /**
         * isinc : 1 income, else spend
         * ytype : 1 每日签到 ... 7 摇购退还
         */
        private int isinc;
        /**
         * The count of beans in this record; isinc says whether it is income or a spend.
         */
        private int num;
        private long time;
        private int ytype;

        public int getIsinc() {
            return isinc;
        }

        public int getNum() {
            return num;
        }

        public long getTime() {
            return time;
        }

        public int getYtype() {
            return ytype;
        }
    }
}
