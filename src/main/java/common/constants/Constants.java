/*
 * Holds the string keys shared across the app, each set to its own field name, so all keys are
 * distinct as long as the field names are. The top-level keys cover user and page data such as id,
 * login state, phone, type, VIP level and title.
 */
package common.constants;

/**
 * 常量
 */
public class Constants {
    public static final String TAG_UID = "TAG_UID";//用户标识
    public static final String TAG_ISLOGIN = "TAG_ISLOGIN";//是否登录

    public static final String TAG_URL = "TAG_URL";
    public static final String TAG_LOGIN = "TAG_LOGIN";
    public static final String TAG_NAME = "TAG_NAME";
    public static final String TAG_PASSWORD = "TAG_PASSWORD";
    public static final String TAG_PHONE = "TAG_PHONE";
    public static final String TAG_TYPE = "TAG_TYPE";//类型
    public static final String TAG_PAID = "TAG_PAID";
    public static final String TAG_VIP_LEVEL = "TAG_VIP_LEVEL";//vip等级
    public static final String TAG_POID = "TAG_POID";
    public static final String TAG_LLID = "TAG_LLID";
    public static final String TAG_FAID = "TAG_FAID";
    public static final String TAG_BANK = "TAG_BANK";
    public static final String TAG_JSON_NOTIFY = "TAG_JSON_NOTIFY";//通知
    public static final String TAG_LIST = "TAG_LIST";
    public static final String TAG_BEAN = "TAG_BEAN";
    public static final String TAG_TITLE = "TAG_TITLE";//标题

    /**
     * GoodsOrder scopes the address and card keys, and its values differ from every outer key, so
     * both sets can be used together without collision.
     */
    public static class GoodsOrder{
        public static final String TAG_ADDRESS_JSON = "TAG_ADDRESS_JSON";
        public static final String TAG_CARD_JSON = "TAG_CARD_JSON";
        public static final String TAG_GET_ADDRESS = "TAG_GET_ADDRESS";
        public static final String TAG_GET_CARD = "TAG_GET_CARD";
    }
}
