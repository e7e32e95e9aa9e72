package valletor.bean;

import java.util.List;

/**
 * 签到信息: streak, today's state and the reward of each day of the week.
 */
public class CheckInfoBean {
    /**
     * days : consecutive days
     * is : 1 already checked in today
     * next : days left to the extra reward
     * now : current beans
     */
    private int days;
    private int is;
    private int next;
    private int now;
    private List<ListBean> list;

    public int getDays() {
        return days;
    }

    public int getIs() {
        return is;
    }

    public int getNext() {
        return next;
    }

    public int getNow() {
        return now;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int bean;
        private int day;

        public int getBean() {
            return bean;
        }

        public int getDay() {
            return day;
        }
    }
}
