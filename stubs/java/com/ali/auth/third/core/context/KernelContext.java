// Stand-in for the Alibaba sign-in SDK context: the running Application, set by AlibcTradeSDK.asyncInit;
// before that (the app reads it earlier in onCreate) it is taken from the process's ActivityThread.
package com.ali.auth.third.core.context;

import android.app.Application;
import android.content.Context;

public class KernelContext {
    public static Application application;

    public static Context getApplicationContext() {
        if (application == null) {
            try {
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                return null;
            }
        }
        return application;
    }
}
