package common.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * 持有 Application，并跟踪 Activity 生命周期（供 ActivityUtils 使用）
 */
public final class Utils {
    private static Application sApp;
    private static OnActivityResumedListener sResumedListener;

    public interface OnActivityResumedListener {
        void onActivityResumed(Activity activity);
    }

    public static void init(Context context) {
        sApp = (Application) context.getApplicationContext();
        sApp.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityUtils.ACTIVITIES.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The resumed activity becomes the top one.
                ActivityUtils.ACTIVITIES.remove(activity);
                ActivityUtils.ACTIVITIES.add(activity);
                if (sResumedListener != null) {
                    sResumedListener.onActivityResumed(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityUtils.ACTIVITIES.remove(activity);
            }
        });
    }

    public static Application getApp() {
        return sApp;
    }

    public static void setOnActivityResumedListener(OnActivityResumedListener listener) {
        sResumedListener = listener;
    }
}
