// Stand-in for the Alibaba sign-in SDK context: the process's running Application (from ActivityThread),
// else the one AlibcTradeSDK.asyncInit kept.
package com.ali.auth.third.core.context;

import android.app.Application;
import android.content.Context;

public class KernelContext {
    public static Application application;

    public static Context getApplicationContext() {
        try {
            Application current = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (current != null) return current;
        } catch (Exception ignored) {
        }
        return application;
    }
}
