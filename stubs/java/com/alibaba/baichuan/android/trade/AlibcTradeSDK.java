// Stand-in for the Alibaba trade SDK (service not available here): init keeps the Application and answers success.
package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.ali.auth.third.core.context.KernelContext;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public class AlibcTradeSDK {
    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        KernelContext.application = application;
        callback.onSuccess();
    }
}
