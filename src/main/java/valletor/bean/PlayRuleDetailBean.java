package valletor.bean;

/**
 * 玩法说明. Only the inner rule item is read (from the "json" extra).
 */
public class PlayRuleDetailBean {

    public static class DataBeanX {

        public static class DataBean {
            private String title;
            /**
             * seconds
             */
            private long ctime;
            private String content;

            public String getTitle() {
                return title;
            }

            public long getCtime() {
                return ctime;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
