package common.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具，context 为空时用 Application
 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context != null ? context : Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(String msg) {
        showToast(null, msg);
    }
}
