/*
 * Turns server replies wrapped in BaseObtain into listener callbacks or Optional data, and
 * broadcasts intents for the reserved codes 100, 300 and 301. createSubscriber builds an Observer
 * for listener-style calls. applySchedulers builds a transformer that runs work on the io
 * scheduler, delivers on the main thread and lets only code 200 through. Every subscription from
 * createSubscriber goes into one CompositeDisposable owned by the singleton, so unDisposable
 * clears requests started by any screen.
 */
package common.api;

import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;

import common.api.exception.ServerResultException;
import common.base.BaseObtain;
import common.base.ConstantsCommon;
import common.interfaces.HttpResponseListener;
import common.utils.Optional;
import common.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;

public class ResultManager {
    private CompositeDisposable compositeDisposable;
    private final String TAG = "ResultManager";
    /**
     * Shared instance built lazily by getInstance and dropped by onDestroy; a later getInstance
     * call builds a fresh one with an empty disposable set.
     */
    private static ResultManager resultManager;
    public ResultManager() {
    }
    public static ResultManager getInstance() {
        if (resultManager == null) {
            synchronized (ResultManager.class) {
                if (resultManager == null) {
                    resultManager = new ResultManager();
                }
            }
        }
        return resultManager;
    }

    /**
     * Codes 100, 300 and 301 are broadcast and never reach the listener. Any other code, including
     * failures, goes to onResponseSuccess with the raw code, so callers must check it.
     */
    public Observer<BaseObtain> createSubscriber(HttpResponseListener mHttpResponseListener) {
        return new Observer<BaseObtain>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(BaseObtain baseObtain) {
                if (baseObtain != null) {
                    final int obtainCode= baseObtain.getCode();
                    Log.i(TAG, "onNext------>"+obtainCode);
                    //登出了
                    if(obtainCode == 300){
                        sendBroadcast(ConstantsCommon.STATUS_OFFLINE);
                    }else if(obtainCode == 100){
                        sendBroadcast(ConstantsCommon.STATUS_UPDATE,baseObtain.getMess());
                    }else if(obtainCode == 301){
                        sendBroadcast(ConstantsCommon.STATUS_AUTH,baseObtain.getMess());
                    }else {
                        mHttpResponseListener.onResponseSuccess(obtainCode, baseObtain);
                    }
                } else {
                    mHttpResponseListener.onResponseError(new Exception("network error"));
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "onError------>"+e.toString());

                // For HTTP errors the error body is read as JSON. A body such as {"code":400} or
                // {"code":401} is reported as onResponseSuccess(401, null). Any other or
                // unparsable body goes to onResponseError.
                if (e instanceof HttpException) {
                    HttpException httpException = (HttpException) e;

                    ResponseBody body = httpException.response().errorBody();
                    int code = getErrorMessage(body);
                    Log.i(TAG, "onError------>code="+code);
                    if(code == 400 ||code ==401){
                        mHttpResponseListener.onResponseSuccess(401, null);
                    }else{
                        mHttpResponseListener.onResponseError(e);
                    }
                } else if (e instanceof UnknownHostException) {
                    mHttpResponseListener.onResponseError(e);
                } else {
                    mHttpResponseListener.onResponseError(e);
                }
            }

            @Override
            public void onComplete() {

            }
        };
    }
    public <T> ObservableTransformer<BaseObtain<T>, Optional<T>> applySchedulers() {
        // observeOn comes before flatMap, so the code switch and its broadcasts run on the main
        // thread.
        return observable -> observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                //只有状态码200返回数据，其余都当成失败
                .flatMap(model -> {
                    final int obtainCode= model.getCode();

                    // Codes 100, 300 and 301 only break out of the switch after broadcasting, so
                    // they still reach the throw below. Example: code 300 sends STATUS_OFFLINE,
                    // then fails the stream with ServerResultException(300, message).
                    switch (obtainCode){
                        case 100:
                            sendBroadcast(ConstantsCommon.STATUS_UPDATE,model.getMess());
                            break;
                        case 300:
                            sendBroadcast(ConstantsCommon.STATUS_OFFLINE);
                            break;
                        case 301:
                            sendBroadcast(ConstantsCommon.STATUS_AUTH,model.getMess());
                            break;
                        case 200:
                            // A null data field becomes an empty Optional, since an Observable
                            // cannot emit null.
                            return createData(Optional.ofNullable(model.getData()));
                    }
                    //否则返回服务器定义异常
                    throw new ServerResultException(model.getCode(), model.getMess());
                });
    }

    /**
     * Emits the one Optional and then completes, giving flatMap a single-item stream.
     */
    private <T> Observable<Optional<T>> createData(Optional<T> data) {
        return Observable.create(emitter -> {
            try {
                emitter.onNext(data);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }
    private void sendBroadcast(String status){
        sendBroadcast(status,"");

    }
    /**
     * The component is set explicitly, so only the receiver class named here gets the intent.
     * status becomes the action, and url travels under ConstantsCommon.URL; the one-argument form
     * sends an empty string.
     */
    private void sendBroadcast(String status,String url){
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(Utils.getApp(), "com.bridenia.OfflineBroadCastReceiver"));
        intent.setAction(status);
        intent.putExtra(ConstantsCommon.URL,url);
        Utils.getApp().sendBroadcast(intent);
    }
    /**
     * A null or disposed container is replaced so adding still works after a dispose; null or
     * already disposed items are ignored.
     */
    public void addSubscription(Disposable s) {
        if (this.compositeDisposable == null || this.compositeDisposable.isDisposed()) {
            this.compositeDisposable = new CompositeDisposable();
        }
        if (s != null && !s.isDisposed())
            this.compositeDisposable.add(s);
    }
    /**
     * clear disposes the held subscriptions but keeps the container usable, unlike dispose.
     */
    public void unDisposable() {
        if (this.compositeDisposable != null && !this.compositeDisposable.isDisposed()) {
            this.compositeDisposable.clear();
        }
    }
    /**
     * 解析错误信息，规范后，直接获取会话失效的标识
     */
    private int getErrorMessage(ResponseBody body) {
        try {
            if (body != null) {
                // body.string() consumes the stream, so the body can be read only once. Non-JSON
                // text or a missing code throws and ends as 0.
                JSONObject json = new JSONObject(body.string());
                return json.getInt("code");

            }
        } catch (Exception ignored) {
        }
        return 0;
    }

    /**
     * 释放单例
     */
    public void onDestroy() {
        // Only drops the static reference; subscriptions held by the old instance are not cleared
        // here.
        resultManager = null;
    }


}
