package valletor.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import common.utils.ToastUtils;

/**
 * Shares plain text straight to the chat screen of WeChat or QQ.
 */
public class ShareUtil {

    public static void shareWechatFriend(Context context, String content) {
        share(context, content, new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"), "请先安装微信");
    }

    public static void shareQQ(Context context, String content) {
        share(context, content, new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"), "请先安装QQ");
    }

    private static void share(Context context, String content, ComponentName component, String notInstalled) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, content);
        intent.setComponent(component);
        // Without the app nothing can take the intent, so the user is told instead.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            ToastUtils.showToast(context, notInstalled);
            return;
        }
        context.startActivity(intent);
    }
}
