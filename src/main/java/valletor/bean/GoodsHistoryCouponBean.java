/*
 * Holds one page of coupon records plus the current and last page numbers. month is the only field
 * with a setter and is filled in after loading, so records can be grouped by month.
 */
package valletor.bean;

import java.util.List;

/**
 * 商品：优惠券记录, one page.
 */
public class GoodsHistoryCouponBean {
    /**
     * One record per coupon on this page.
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
        private String uname;
        private String head_img;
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

        public String getUname() {
            return uname;
        }

        public String getHead_img() {
            return head_img;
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
         * This is the only writable field in the class, and it stays null until set.
         */
        public void setMonth(String month) {
            this.month = month;
        }
    }
}
