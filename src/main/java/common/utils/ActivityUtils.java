/*
 * Gives static access to the list of live activities, whose last entry counts as the top. Starting
 * an activity goes through that top one when there is one.
 */
package common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.LinkedList;
import java.util.List;

/**
 * 当前存活的 Activity（由 Utils.init 注册的生命周期回调维护），最后一个为栈顶
 */
public final class ActivityUtils {
    static final LinkedList<Activity> ACTIVITIES = new LinkedList<>();

    public static List<Activity> getActivityList() {
        // Returns the live list itself, so callers see later changes and any writes go straight
        // into it.
        return ACTIVITIES;
    }

    public static Activity getTopActivity() {
        return ACTIVITIES.isEmpty() ? null : ACTIVITIES.getLast();
    }

    public static boolean isActivityTop(String activityClassName, Context context) {
        Activity top = getTopActivity();
        // Compares the fully qualified class name, so a simple name never matches.
        return top != null && top.getClass().getName().equals(activityClassName);
    }

    /**
     * 从栈顶 Activity 启动；没有 Activity 时用 Application 以新任务启动
     */
    public static void startActivity(Intent intent) {
        Activity top = getTopActivity();
        if (top != null) {
            top.startActivity(intent);
        } else {
            // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity; the flag
            // is added to the caller's own intent.
            Utils.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
