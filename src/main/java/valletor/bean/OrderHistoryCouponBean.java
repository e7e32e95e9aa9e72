/*
 * Holds one page of past coupon trades plus the current and last page numbers. Every field but
 * month is read-only; month is set after loading so trades can be grouped.
 */
package valletor.bean;

import java.util.List;

/**
 * 历史交易-优惠券, one page.
 */
public class OrderHistoryCouponBean {
    /**
     * One trade per entry on this page.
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
        private String name;
        private String coupon;
        /**
         * seconds
         */
        private long ptime;
        /**
         * An int code with no meaning set in this class.
         */
        private int status;
        private String jump;
        /**
         * Not from the server: the section key the fragment sets from ptime.
         */
        private String month;

        public String getName() {
            return name;
        }

        public String getCoupon() {
            return coupon;
        }

        public long getPtime() {
            return ptime;
        }

        public int getStatus() {
            return status;
        }

        public String getJump() {
            return jump;
        }

        public String getMonth() {
            return month;
        }

        /**
         * The only setter in the class; month stays null until it is called.
         */
        public void setMonth(String month) {
            this.month = month;
        }
    }
}
