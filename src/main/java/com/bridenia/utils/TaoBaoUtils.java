/*
 * Logs out of the Alibc login session. The outcome is only written to the log under the tag
 * taobao, so the caller gets no result back.
 */
package com.bridenia.utils;

import android.util.Log;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;

public class TaoBaoUtils {

    /**
     * 退出淘宝授权登录
     */
    public static void logout() {
        AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {
                Log.d("taobao", "淘宝退出登录成功");
            }

            @Override
            public void onFailure(int code, String msg) {
                // The failure code and message are logged exactly as received.
                Log.d("taobao", "淘宝退出登录失败code=" + code + "  msg=" + msg);
            }
        });
    }
}
