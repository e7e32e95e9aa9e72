/*
 * Holds one page of past 摇金 trades with three totals as strings plus the current and last page
 * numbers. month is the only writable field and is set after loading so trades can be grouped.
 */
package valletor.bean;

import java.util.List;

/**
 * 历史交易-摇金, one page with the three totals.
 */
public class OrderHistoryYaojinBean {
    /**
     * wait / success / error : totals waiting, settled and cancelled
     */
    private String wait;
    private String success;
    private String error;
    /**
     * One trade per entry on this page.
     */
    private List<DataBean> data;
    private int current_page;
    private int last_page;

    public String getWait() {
        return wait;
    }

    public String getSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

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
        /**
         * The amount is kept as a string, like the totals above.
         */
        private String smoney;
        /**
         * seconds
         */
        private long ptime;
        private int status;
        /**
         * Not from the server: the section key the fragment sets from ptime.
         */
        private String month;

        public String getName() {
            return name;
        }

        public String getSmoney() {
            return smoney;
        }

        public long getPtime() {
            return ptime;
        }

        public int getStatus() {
            return status;
        }

        public String getMonth() {
            return month;
        }

        /**
         * The only setter; month stays null until it is called.
         */
        public void setMonth(String month) {
            this.month = month;
        }
    }
}
