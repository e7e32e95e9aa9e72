/*
 * Keeps a list of live activities so callers can finish every activity of one class, or all of
 * them before ending the process.
 */
package common.api;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理：BaseActivity 创建时加入，销毁时移除
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activityStack = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束栈中所有该类的 Activity
     */
    public void finishActivity(Class<?> cls) {
        // Iterates a copy so removeActivity calls during the loop cannot break the iteration.
        // Matching is on the exact class, so subclasses keep running.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * 退出应用：结束所有 Activity 并结束进程
     */
    public void AppExit() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        // Cleared before the kill, since the activities finished above may not yet have removed
        // themselves.
        activityStack.clear();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
