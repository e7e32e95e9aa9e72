package common.utils.cockroach;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 拦截主线程崩溃：主线程异常后进入安全模式，继续运行消息循环
 */
public final class Cockroach {
    private static boolean sInstalled;
    private static boolean sSafeMode;

    public static synchronized void install(Context context, final ExceptionHandler handler) {
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        Thread.setDefaultUncaughtExceptionHandler(handler::onUncaughtExceptionHappened);
        new Handler(Looper.getMainLooper()).post(() -> {
            // Each crash on the main thread ends Looper.loop(); looping again keeps the app alive.
            while (true) {
                try {
                    Looper.loop();
                } catch (Throwable e) {
                    if (sSafeMode) {
                        handler.onBandageExceptionHappened(e);
                        continue;
                    }
                    sSafeMode = true;
                    handler.onEnterSafeMode();
                    handler.onUncaughtExceptionHappened(Looper.getMainLooper().getThread(), e);
                    if (isLifecycleCrash(e)) {
                        handler.onMayBeBlackScreen(e);
                    }
                }
            }
        });
    }

    /**
     * 异常栈中是否有 Activity 的生命周期调用（启动、恢复、暂停等）
     */
    private static boolean isLifecycleCrash(Throwable e) {
        for (StackTraceElement element : e.getStackTrace()) {
            if ("android.app.ActivityThread".equals(element.getClassName()) && element.getMethodName().startsWith("handle")
                    && element.getMethodName().endsWith("Activity")) {
                return true;
            }
        }
        return false;
    }
}
