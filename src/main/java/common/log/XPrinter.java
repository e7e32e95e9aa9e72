/*
 * Writes log text to Android's Log, splitting any message longer than 3500 characters into
 * consecutive pieces. It also exposes a platform line separator that is computed once, when the
 * class loads.
 */
package common.log;

import android.os.Build;
import android.util.Log;

/**
 * Log打印辅助类
 **/
public class XPrinter {
    //单条 Log 的最大长度
    static final int MAX_LENGTH_OF_SINGLE_MESSAGE = 3500;

    //换行符
    public static String lineSeparator = lineSeparator();

    //将 Log 分而多次输出
    public static void println(int priority, String tag, String msg) {
        // msg must not be null, and a message of exactly 3500 characters still goes out in a
        // single call.
        if (msg.length() <= MAX_LENGTH_OF_SINGLE_MESSAGE) {
            printChunk(priority, tag, msg);
        } else {
            StringBuilder log = new StringBuilder(msg);
            int start = 0;
            int count = MAX_LENGTH_OF_SINGLE_MESSAGE;
            int length = msg.length();
            // Example: 8000 characters print as [0,3500), [3500,7000) and [7000,8000); capping
            // count at length keeps the last piece from overrunning.
            while (start < length) {
                String subLog = log.substring(start, count);
                printChunk(priority, tag, subLog);
                start = count;
                count = Math.min(count + MAX_LENGTH_OF_SINGLE_MESSAGE, length);
            }
        }
    }

    //打印 Log
    private static void printChunk(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }

    //获取换行符
    private static String lineSeparator() {
        // System.lineSeparator exists from API 19 on, so older devices, or a runtime where the
        // Build class cannot be loaded, fall back to a plain newline.
        try {
            //noinspection ConstantConditions
            Class.forName("android.os.Build");
            if (Build.VERSION.SDK_INT >= 19) {
                return System.lineSeparator();
            } else {
                return "\n";
            }
        } catch (Exception e) {
            return "\n";
        }
    }
}
