/*
 * A callback variant that execute also notifies with the mapped exception on failure.
 */
package common.api;

import common.api.exception.BaseHttpException;

/**
 * 同时接收失败的请求回调
 */
public interface RequestWithFailCallback<T> extends RequestCallback<T> {
    void onFail(BaseHttpException e);
}
