/*
 * One page of profit records in data, placed by current_page among last_page pages, plus three
 * summary amounts carried as strings beside the rows. Every field only has a getter, so an unset
 * list is null and an unset page number is 0.
 */
package valletor.bean;

import java.util.List;

/**
 * 摇购收益, one page with the current, today's and total profit.
 */
public class YgProfitBean {
    private List<DataBean> data;
    private int current_page;
    private int last_page;
    /**
     * The summaries are text, so they can be shown directly but need parsing before any
     * arithmetic.
     */
    private String currentProfit;
    private String dayProfit;
    private String countProfit;

    public List<DataBean> getData() {
        return data;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public String getCurrentProfit() {
        return currentProfit;
    }

    public String getDayProfit() {
        return dayProfit;
    }

    public String getCountProfit() {
        return countProfit;
    }

    /**
     * One profit record; its type codes and ptime unit are listed in the comment on type.
     */
    public static class DataBean {
        /**
         * type : 1 摇金收益, 2 返佣金额收益, 3 提现收益
         * money : numeric text
         * ptime : seconds
         */
        private int type;
        private String money;
        private String smoney;
        private long ptime;
        /**
         * Record id kept as an int next to the display fields.
         */
        private int ypid;

        public int getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }

        public String getSmoney() {
            return smoney;
        }

        public long getPtime() {
            return ptime;
        }

        public int getYpid() {
            return ypid;
        }
    }
}
