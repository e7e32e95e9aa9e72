package common.interfaces;

/**
 * 请求返回结果的反馈接口
 **/
public interface HttpResponseDataListener<T> {
    /**
     * 请求被成功响应，但不代表业务逻辑执行成功
     *
     * @param responseCode 服务端返回的响应码（code），错误体中为 400/401 时传 401
     * @param response    数据bean
     */
    void onResponseSuccess(int responseCode, T response);

    /**
     * 响应请求失败
     *
     * @param ex 失败原因
     */
    void onResponseError(Throwable ex);
}
