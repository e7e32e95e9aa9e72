// Stand-in for the Alibaba sign-in SDK context: the running Application, set by AlibcTradeSDK.asyncInit;
// before that (the app reads it earlier in onCreate) it is taken from the process's ActivityThread, also
// when a field still holds an earlier Application of the same process (each Robolectric test starts one).
package com.ali.auth.third.core.context;

import android.app.Application;
import android.content.Context;

public class KernelContext {
    public static Application application;

    public static Context getApplicationContext() {
        try {
            Application current = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (current != null) application = current;
        } catch (Exception e) {
            // no ActivityThread here: the one set by AlibcTradeSDK.asyncInit
        }
        return application;
    }
}
