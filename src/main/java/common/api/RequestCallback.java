package common.api;

/**
 * 请求成功回调，data 为服务端 data 字段（可能为 null），在主线程回调
 */
public interface RequestCallback<T> {
    void onSuccess(T data);
}
