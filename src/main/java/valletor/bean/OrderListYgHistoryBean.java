/*
 * Holds one page of 摇购 orders plus the current and last page numbers. Each order carries its own
 * result fields and olist, one entry per other member of its group, with that member's own type,
 * amount and status. layoutId and month have getters but no setters here.
 */
package valletor.bean;

import java.util.List;

/**
 * 摇购订单记录, one page: each order with the other members of its group.
 */
public class OrderListYgHistoryBean {
    /**
     * One order per entry on this page.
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
         * type : 0 摇金, 1 coupon, 2 waiting for the draw
         * ptime : seconds
         */
        private String name;
        private String no;
        private String goods_img;
        private String head_img;
        private String uname;
        private long ptime;
        private int pnum;
        /**
         * Has the same key name as ygid in ShopBean.DataBean.
         */
        private int ygid;
        /**
         * Read together with smoney and coupon: each value of type goes with the field that holds
         * its result.
         */
        private int type;
        private int status;
        private String smoney;
        private String coupon;
        private String coupon_click_url;
        /**
         * The other members of this order's group, each with their own result.
         */
        private List<OlistBean> olist;
        /**
         * Not from the server: row kind and month label of the expandable list.
         */
        private int layoutId;
        private String month;

        public String getName() {
            return name;
        }

        public String getNo() {
            return no;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getUname() {
            return uname;
        }

        public long getPtime() {
            return ptime;
        }

        public int getPnum() {
            return pnum;
        }

        public int getYgid() {
            return ygid;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public String getSmoney() {
            return smoney;
        }

        public String getCoupon() {
            return coupon;
        }

        public String getCoupon_click_url() {
            return coupon_click_url;
        }

        public List<OlistBean> getOlist() {
            return olist;
        }

        public int getLayoutId() {
            return layoutId;
        }

        public String getMonth() {
            return month;
        }

        /**
         * One group member as seen in an order: name, avatar field, type code, amount as a string,
         * and status.
         */
        public static class OlistBean {
            private String uname;
            private String head_img;
            private int type;
            private String smoney;
            private int status;

            public String getUname() {
                return uname;
            }

            public String getHead_img() {
                return head_img;
            }

            public int getType() {
                return type;
            }

            public String getSmoney() {
                return smoney;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
