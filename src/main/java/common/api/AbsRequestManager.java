/*
 * Base class for request helpers tied to an optional view model. Subclasses supply the Retrofit
 * manager that builds service proxies. execute runs a call through the shared result handling,
 * toggles the view model's refresh state around it, and turns any failure into a BaseHttpException
 * for the toast and the failure callback.
 */
package common.api;

import common.api.exception.BaseHttpException;
import common.api.exception.ConnectionException;
import common.api.exception.HttpRequestException;
import common.api.exception.NetworkUnavailableException;
import common.api.exception.ServerResultException;
import common.base.BaseObtain;
import common.base.BaseViewModel;

import io.reactivex.Observable;

import java.io.IOException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 请求管理基类：请求期间驱动 ViewModel 的刷新状态，失败时提示并回调
 */
public abstract class AbsRequestManager {
    /**
     * May be null; then no refresh state or toast is shown and only the callback runs.
     */
    private final BaseViewModel mViewModel;

    public AbsRequestManager(BaseViewModel model) {
        this.mViewModel = model;
    }

    protected abstract AbsRetrofitManager getRetrofitManagement();

    protected <T> T getService(Class<T> service) {
        return getRetrofitManagement().getService(service);
    }

    /**
     * Only code 200 reaches onSuccess (see ResultManager.applySchedulers). Every other outcome
     * toasts through the view model (but codes 100, 300 and 301, whose broadcast shows a dialog)
     * and goes to onFail when the callback takes failures.
     */
    protected <T> void execute(Observable<BaseObtain<T>> observable, RequestCallback<T> callback) {
        if (mViewModel != null) {
            // Set before subscribing, so the loading state appears before the request starts.
            mViewModel.refreshing();
        }
        observable.compose(ResultManager.getInstance().<T>applySchedulers())
                .doFinally(() -> {
                    if (mViewModel != null) {
                        mViewModel.refreshFinished();
                    }
                })
                .subscribe(data -> callback.onSuccess(data.get()), e -> {
                    BaseHttpException exception = toHttpException(e);
                    int code = exception.getCode();
                    boolean broadcast = exception instanceof ServerResultException && (code == 100 || code == 300 || code == 301);
                    if (mViewModel != null && !broadcast) {
                        // Server results show the server's own message; every other failure shows
                        // one fixed network-error text.
                        mViewModel.showToastMessage(exception instanceof ServerResultException ? exception.getMessage() : "网络错误，请稍后重试");
                    }
                    // A plain RequestCallback gets no failure notice beyond the toast.
                    if (callback instanceof RequestWithFailCallback) {
                        ((RequestWithFailCallback<T>) callback).onFail(exception);
                    }
                });
    }

    /**
     * Maps any throwable to the exception family the callbacks expect. The order matters:
     * UnknownHostException is an IOException, so it must be tested first to be reported as no
     * network rather than as a connection error.
     */
    private static BaseHttpException toHttpException(Throwable e) {
        if (e instanceof BaseHttpException) {
            return (BaseHttpException) e;
        }
        if (e instanceof HttpException) {
            // Keeps the HTTP status, for example 404, as the exception code.
            return new HttpRequestException(((HttpException) e).code());
        }
        if (e instanceof UnknownHostException) {
            return new NetworkUnavailableException();
        }
        if (e instanceof IOException) {
            return new ConnectionException();
        }
        return new HttpRequestException();
    }
}
