/*
 * Holds the process-wide Application. init must run before getContext, which returns null until
 * then; the static field can also be read without the singleton.
 */
package common;

import android.app.Application;
import android.content.Context;

/**
 * 保存 Application，供 common/valletor 模块取得 Context
 */
public class CommonApp {
    public static Application application;
    private static CommonApp instance;
    private boolean isZxg;

    /**
     * Created lazily on the first call; synchronized so concurrent callers share one instance.
     */
    public static synchronized CommonApp getInstance() {
        if (instance == null) {
            instance = new CommonApp();
        }
        return instance;
    }

    public void init(Application app) {
        application = app;
    }

    public Context getContext() {
        return application;
    }

    /**
     * 记录当前包类型（ConfigUtils.isZXG()）
     */
    public void setConfigType(boolean isZxg) {
        this.isZxg = isZxg;
    }
}
