/*
 * Holds the server base URLs, the broadcast actions and extra key used by ResultManager, and two
 * app ID strings.
 */
package common.base;

/**
 * @descript 类描述:字符串常量
 */
public class ConstantsCommon {

    public static final String SERVER_URL = "https://app.shop.example/";

    public static final String defaultUrl = "https://app.shop.example/index.php/index/";

    public static final String URL = "url";

    /**
     * Intent actions that ResultManager sends for codes 300, 100 and 301.
     */
    public static final String STATUS_OFFLINE ="com.status.offline";
    public static final String STATUS_UPDATE = "com.status.update";
    public static final String STATUS_AUTH = "com.status.auth";

    public static final String BUG_LY_YYG_APP_ID = "YOUR_BUGLY_APP_ID";
    public static final String BUG_LY_ZXG_APP_ID = "YOUR_BUGLY_APP_ID";
}
