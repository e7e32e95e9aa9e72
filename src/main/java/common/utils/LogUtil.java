/*
 * Thin wrappers that pass a log priority, tag and message to XPrinter; i always uses the fixed tag
 * below.
 */
package common.utils;

import android.util.Log;

import common.log.XPrinter;

/**
 * 日志工具，长消息分段输出
 */
public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void d(String tag, String msg) {
        XPrinter.println(Log.DEBUG, tag, msg);
    }

    public static void i(String msg) {
        XPrinter.println(Log.INFO, TAG, msg);
    }
}
