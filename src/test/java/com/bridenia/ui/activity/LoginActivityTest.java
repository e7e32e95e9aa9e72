/*
 * Tests LoginActivity from a cold start. loginScreen() stores the agreement flag, starts the app
 * and taps 我的, which with no session shows the login screen. The tests then log in, fail on a
 * wrong or empty password, or tap Taobao sign-in, checking the top activity, toasts and the values
 * saved in SPUtils. The last test instead starts from a stored login.
 */
package com.bridenia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import common.utils.SPUtils;
import host.AppHost;
import host.Server;

/** Resume the session at launch, log in with phone and password (push alias, token), Taobao sign-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private AppHost loginScreen() {
        // Written before start(), so the flag is already in place when the app launches.
        SPUtils.putBoolean(AppHost.app(), "agree_protocol", true);
        return new AppHost().start().await().tap("\"我的\"").await();
    }

    @Test
    public void logInWithPhoneAndPassword() throws IOException {
        AppHost host = loginScreen();
        assertEquals(LoginActivity.class, host.top().getClass());
        host.type("et_phone", "13800000002").type("et_login_psd", "123456").tap("tv_login").await();
        assertEquals(MainActivity.class, host.top().getClass());
        // A successful login for this existing account sets TAG_ISLOGIN, a VIP level of 5 and a
        // push alias flag named alias_Z plus the phone.
        assertTrue(SPUtils.getBoolean(host.top(), "TAG_ISLOGIN", false));
        assertEquals(5, SPUtils.getInt(host.top(), "TAG_VIP_LEVEL", -1));
        assertTrue(SPUtils.getBoolean(host.top(), "alias_Z13800000002", false));
        String token = SPUtils.getString(host.top(), "token", "");
        // Asking the server who owns the saved token shows it is a live token for this account,
        // not just a stored string.
        assertEquals("13800000002", Server.call("User/userInfo", "token", token).getAsJsonObject("data").get("phone").getAsString());
    }

    @Test
    public void taobaoSignInSignsNobodyIn() {
        AppHost host = loginScreen();
        host.newToasts();
        host.tap("iv_taoBao").await();
        assertEquals(LoginActivity.class, host.top().getClass());
        // No toast, no screen change and no login flag: the tap leaves the session as it was.
        assertTrue(host.newToasts().isEmpty());
        assertFalse(SPUtils.getBoolean(host.top(), "TAG_ISLOGIN", false));
    }

    @Test
    public void wrongPasswordIsRefusedByTheServer() {
        AppHost host = loginScreen();
        host.newToasts();
        host.type("et_phone", "13800000002").type("et_login_psd", "654321").tap("tv_login").await();
        assertEquals(LoginActivity.class, host.top().getClass());
        // contains rather than equals, so any other toast raised during the request does not fail
        // the check.
        assertTrue(host.newToasts().contains("手机号或密码错误"));
    }

    @Test
    public void emptyPasswordIsCaughtOnTheScreen() {
        AppHost host = loginScreen();
        host.newToasts();
        // No await: the empty password is rejected before any request, so the toast is already
        // there.
        host.type("et_phone", "13800000002").tap("tv_login");
        assertEquals("[请输入登录密码]", host.newToasts().toString());
    }

    @Test
    public void storedLoginResumesTheSessionAtLaunch() {
        AppHost host = AppHost.signedIn("13800000002");
        assertEquals(MainActivity.class, host.top().getClass());
        assertTrue(SPUtils.getBoolean(host.top(), "TAG_ISLOGIN", false));
    }
}
