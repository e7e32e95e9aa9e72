package common.interfaces;

/**
 * 请求返回结果的反馈接口
 **/
public interface HttpResponseTokenListener {
    /**
     * 登录过期
     */
    void onTokenExpired();

    /**
     * 登录失效
     */
    void onTokenInvalid();

    /**
     * 登录失败
     */
    void onTokenFail();
}
