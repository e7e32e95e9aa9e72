/*
 * One page of ranking rows in data, with current_page placing this page among last_page pages;
 * each nested row is a plain read-only holder.
 */
package valletor.bean;

import java.util.List;

/**
 * 摇金排行榜, one page.
 */
public class YaojinRankingtBean {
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

    /**
     * One ranked user: head image, display name, an int count and the money amount as text.
     */
    public static class DataBean {
        private String head_img;
        private String uname;
        private int num;
        private String money;

        public String getHead_img() {
            return head_img;
        }

        public String getUname() {
            return uname;
        }

        public int getNum() {
            return num;
        }

        public String getMoney() {
            return money;
        }
    }
}
