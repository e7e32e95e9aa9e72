/*
 * Read-only state of one round, split into the round's order, the current user's own result, the
 * members' images and the other members' results with a separate count. No field is set by any
 * code here, so each getter returns whatever was stored: null for an unset list or nested object
 * and 0 for an unset int. The nested classes keep their own status, type and amount fields, so a
 * status read from OrderBean and one read from UserBean are separate values that do not share a
 * code table.
 */
package valletor.bean;

import java.util.List;

/**
 * State of one 摇购 round: the order, my part in it, the members and the other results.
 */
public class YagoListtBean {
    private List<ListBean> list;
    private List<OtherBean> other;
    /**
     * A count held apart from the other list; nothing here ties it to other.size().
     */
    private int othernum;
    private OrderBean order;
    private UserBean user;

    public List<ListBean> getList() {
        return list;
    }

    public List<OtherBean> getOther() {
        return other;
    }

    public int getOthernum() {
        return othernum;
    }

    public OrderBean getOrder() {
        return order;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * One member of the round, carrying only the image reference.
     */
    public static class ListBean {
        private String userImg;

        public String getUserImg() {
            return userImg;
        }
    }

    /**
     * The round itself; status follows the code table above, and yoid and ygid are kept as
     * separate ids.
     */
    public static class OrderBean {
        /**
         * status : 1 摇购中, 2 已报名, 3 and 4 已开奖
         */
        private int status;
        private int pnum;
        private int yoid;
        private int ygid;

        public int getStatus() {
            return status;
        }

        public int getPnum() {
            return pnum;
        }

        public int getYoid() {
            return yoid;
        }

        public int getYgid() {
            return ygid;
        }
    }

    /**
     * Result of another member; its type codes are in the comment that sits on userImg.
     */
    public static class OtherBean {
        /**
         * type : 0 摇金, 1 coupon, 2 signed up
         */
        private String userImg;
        private String userName;
        private int type;
        /**
         * Amounts and coupon text are strings, so anything that compares or adds them must parse
         * them first.
         */
        private String smoney;
        private String coupon;

        public String getUserImg() {
            return userImg;
        }

        public String getUserName() {
            return userName;
        }

        public int getType() {
            return type;
        }

        public String getSmoney() {
            return smoney;
        }

        public String getCoupon() {
            return coupon;
        }
    }

    /**
     * The current user's result; its status has no code table here, unlike OrderBean's status.
     */
    public static class UserBean {
        /**
         * type : 0 won 摇金, 1 won a coupon
         */
        private int status;
        private int type;
        private String smoney;
        private String coupon;

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public String getSmoney() {
            return smoney;
        }

        public String getCoupon() {
            return coupon;
        }
    }
}
