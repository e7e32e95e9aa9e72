// Stand-in for the Alibaba Taobao sign-in SDK (service not available here): sign-in always fails,
// the session stays empty, sign-out succeeds.
package com.alibaba.baichuan.trade.biz.login;

import com.ali.auth.third.core.model.Session;

public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private final Session session = new Session();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(AlibcLoginCallback callback) {
        callback.onFailure(-1, "淘宝登录不可用");
    }

    public void logout(AlibcLoginCallback callback) {
        callback.onSuccess(0, session.openId, session.nick);
    }

    public Session getSession() {
        return session;
    }
}
