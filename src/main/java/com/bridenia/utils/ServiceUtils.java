/*
 * Reports whether a service with the given class name is among the services the system reports as
 * running.
 */
package com.bridenia.utils;

import android.app.ActivityManager;
import android.content.Context;

public class ServiceUtils {

    /**
     * serviceClassName 为完整类名，如 "valletor.TimeService"
     */
    public static boolean isServiceRunning(Context context, String serviceClassName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service. A match needs the exact full class
        // name, and a null name throws.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClassName.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
