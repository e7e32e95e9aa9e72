package common.interfaces;

/**
 * 请求返回结果的反馈接口
 **/
public interface HttpResponseDataListener<T> {
    /**
     * 请求被成功响应，但不代表业务逻辑执行成功
     *
     * @param requestCode 请求编号，用于区分是哪一个请求
     * @param response    数据bean
     */
    void onResponseSuccess(int requestCode, T response);

    /**
     * 响应请求失败
     *
     * @param ex 失败原因
     */
    void onResponseError(Throwable ex);
}
