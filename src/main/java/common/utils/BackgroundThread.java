/*
 * Runs posted tasks one after another on a single shared worker thread, started lazily by the
 * first post.
 */
package common.utils;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * 共用的后台线程
 */
public final class BackgroundThread {
    private static Handler sHandler;

    /**
     * Synchronized so concurrent first calls start only one HandlerThread.
     */
    private static synchronized Handler getHandler() {
        if (sHandler == null) {
            HandlerThread thread = new HandlerThread("BackgroundThread");
            thread.start();
            sHandler = new Handler(thread.getLooper());
        }
        return sHandler;
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        getHandler().postDelayed(r, delayMillis);
    }
}
