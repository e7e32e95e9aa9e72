package common.utils.cockroach;

/**
 * Cockroach 的回调
 */
public abstract class ExceptionHandler {

    /**
     * 任意线程未捕获的异常
     */
    protected abstract void onUncaughtExceptionHappened(Thread thread, Throwable throwable);

    /**
     * 安全模式下主线程又抛出的异常（已被拦下）
     */
    protected abstract void onBandageExceptionHappened(Throwable throwable);

    protected abstract void onEnterSafeMode();

    /**
     * 异常发生在 Activity 生命周期中，界面可能黑屏
     */
    protected void onMayBeBlackScreen(Throwable e) {
    }
}
