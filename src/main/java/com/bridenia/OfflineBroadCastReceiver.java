/*
 * Handles three broadcast actions (session expiry, a new version, a required authorization) by
 * showing a modal dialog on the activity currently in front. Each dialog's single button does the
 * follow-up: logging out to the login screen, opening the download link through a chooser, or
 * opening an authorization page in the in-app web view.
 */
package com.bridenia;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bridenia.ui.activity.LoginActivity;
import com.bridenia.ui.activity.MainActivity;
import com.bridenia.widget.AlertDialog;

import common.api.AppManager;
import common.utils.ActivityUtils;
import common.utils.SPUtils;
import common.utils.Utils;

public class OfflineBroadCastReceiver extends BroadcastReceiver {

    // 处理登录失效、升级、授权广播
    @Override
    public void onReceive(Context context, final Intent intent) {
        final Activity topActivity = ActivityUtils.getTopActivity();
        // A broadcast that arrives while no activity is alive is dropped, not queued, since a
        // dialog needs an activity window.
        if (ActivityUtils.getActivityList().isEmpty() || topActivity == null) {
            return;
        }
        if ("com.status.offline".equals(intent.getAction())) { // 退出登录
            showLogoutDialog(topActivity);
        } else if ("com.status.update".equals(intent.getAction())) {// 升级
            showUpdataDialog(topActivity, intent.getStringExtra("url"));
        } else if ("com.status.auth".equals(intent.getAction())) {// 授权
            showAuthDialog(topActivity, intent.getStringExtra("url"));
        }

    }

    private void showAuthDialog(Context topActivity, String url) {
        AlertDialog dialog = new AlertDialog(topActivity).setDesc("需要淘宝授权").addBtn(1, "确定", new AlertDialog.BtnOnClickListener() {
            @Override
            public void onClick(AlertDialog dialogInterface) {
                authTaoBao();
                dialogInterface.close();
            }
        });
        // Not cancelable, as in the other two dialogs, so Back cannot dismiss it and the button is
        // the only way out.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void showLogoutDialog(final Context topActivity) {
        // 显示对话框提示登录失效，点击确定返回登录界面
        AlertDialog dialog = new AlertDialog(topActivity).setDesc("登录失效，请重新登录").addBtn(1, "确定", new AlertDialog.BtnOnClickListener() {
            @Override
            public void onClick(AlertDialog dialogInterface) {
                appLogout(topActivity);
                dialogInterface.close();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    private void showUpdataDialog(final Context topActivity, final String url) {
        AlertDialog dialog = new AlertDialog(topActivity).setDesc("检测到新版本，请前往下载~").addBtn(1, "去下载", new AlertDialog.BtnOnClickListener() {
            @Override
            public void onClick(AlertDialog dialogInterface) {
                // An empty or null url skips the browser, but the dialog still closes.
                if (!TextUtils.isEmpty(url)) {
                    openExternalBrowser(topActivity, url);
                }
                dialogInterface.close();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 应用退出，跳转登录界面
     */
    public static void appLogout(Context context) {
        // When login is already on top nothing happens, so repeated expiry broadcasts do not stack
        // login screens; otherwise MainActivity is finished and login starts with the back stack
        // cleared.
        if (!ActivityUtils.isActivityTop(LoginActivity.class.getName(), context)) {
            AppManager.getAppManager().finishActivity(MainActivity.class);
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setClass(context, LoginActivity.class);
            context.startActivity(intent);
        }
    }


    public void openExternalBrowser(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        Intent it = Intent.createChooser(intent, "选择打开的应用");
        context.startActivity(it);

    }

    private void authTaoBao() {
        // The state parameter is the integer saved under TAG_UID, or -1 if none is saved; the page
        // opens over the current top activity.
        String urlS = "https://oauth.m.taobao.com/authorize?response_type=code&client_id=YOUR_CLIENT_ID&redirect_uri=https://app.shop.example/index.php/index/Message/notifyAli&state=" + SPUtils.getInt(Utils.getApp(), "TAG_UID", -1);
        IntentManager.toWebViewActivity(ActivityUtils.getTopActivity(), urlS, "授权");
    }
}
