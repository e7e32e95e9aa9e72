package common.utils.cockroach.support;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;

import common.utils.ActivityUtils;

/**
 * 进入安全模式后提示用户，可重启应用
 */
public class DebugSafeModeUI {
    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }

    public static void showSafeModeUI() {
        Activity top = ActivityUtils.getTopActivity();
        if (top == null || top.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(top)
                .setMessage("应用发生异常，已进入安全模式")
                .setNegativeButton("继续", null)
                .setPositiveButton("重启", (dialog, which) -> {
                    Intent intent = sApplication.getPackageManager().getLaunchIntentForPackage(sApplication.getPackageName());
                    if (intent != null) {
                        sApplication.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }
                    android.os.Process.killProcess(android.os.Process.myPid());
                })
                .show();
    }
}
