package valletor.aroute;

/**
 * Route path constants for page navigation. Search, check-in and collect pages sit under /valletor;
 * the others sit under /app.
 */
public class YgshopRoute {
    //搜索界面
    public static final String ACTIVITY_URL_SERARCH = "/valletor/SearchActivity";
    //签到界面
    public static final String ACTIVITY_URL_AUTH = "/valletor/CheckInActivity";
    //我的收藏
    public static final String ACTIVITY_URL_COLLECT = "/valletor/CollectActivity";
    //自营模式收益详情
    public static final String ACTIVITY_URL_PARTICULAR_DETAIL = "/app/ProfitParticularsDetailActivity";

    //登录界面
    public static final String ACTIVITY_URL_LOGIN = "/app/LoginActivity";

    //去开通vip界面
    public static final String ACTIVITY_URL_BUYVIP = "/app/BuyVipActivity";
}
