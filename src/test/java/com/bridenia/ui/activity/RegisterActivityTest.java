/*
 * Robolectric tests of registration, reached from the app's start through 我的 and the login screen.
 * filledIn() marks the terms as agreed in preferences before starting, so the first-launch terms
 * dialog does not appear. It then fills every field except the SMS code and asks for that code.
 * Each test then supplies or withholds the code and taps tv_register. The success path goes on to
 * log in with the new phone and password abc123.
 */
package com.bridenia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import common.utils.SPUtils;
import host.AppHost;
import host.Server;

/** Register a new account. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /** From the app's start: 我的 -> login -> 注册; fills nick, phone and captcha, asks for the SMS code. */
    private AppHost filledIn(String phone) throws IOException {
        SPUtils.putBoolean(AppHost.app(), "agree_protocol", true);
        AppHost host = new AppHost().start().await().tap("\"我的\"").await().tap("register").await();
        host.type("et_nick", "新人").type("input_phone", phone).type("et_logov", Server.captcha()).tap("tv_get_sms_code").await();
        // Drains the toast from requesting the SMS code, so each test's assertion sees only the
        // toasts raised after this point.
        host.newToasts();
        // Both password fields match here, and the protocol box is ticked. The mismatch test
        // changes et_verify_psd later.
        return host.type("et_psd", "abc123").type("et_verify_psd", "abc123").type("et_invite_code", "ZX0002").tap("cbx_protocol");
    }

    @Test
    public void registerThenLogIn() throws IOException {
        String phone = Server.newPhone();
        AppHost host = filledIn(phone).type("et_ssm_code", Server.sms(phone));
        // the user types once the list shows
        assertTrue(host.tap("iv_select_city").await().awaitShown("\"北京\"", 5));
        // Typing the pinyin "hangzhou" must filter the list, so 北京 disappears while 杭州 stays
        // tappable.
        host.type("et_search", "hangzhou").await();
        assertFalse(host.show(), host.show().contains("\"北京\""));
        host.tap("\"杭州\"");
        assertEquals("杭州", ((TextView) host.find("et_select_city")).getText().toString());
        host.tap("tv_register").await();
        assertEquals("[注册成功]", host.newToasts().toString());
        assertEquals(LoginActivity.class, host.top().getClass());
        host.type("et_phone", phone).type("et_login_psd", "abc123").tap("tv_login").await();
        assertEquals(MainActivity.class, host.top().getClass());
    }

    @Test
    public void emptyFieldAndMismatchedPasswordsAreCaughtOnTheScreen() throws IOException {
        // With the SMS code left empty, registration is refused on the screen.
        AppHost host = filledIn(Server.newPhone()).tap("tv_register").await();
        assertEquals("[请输入短信验证码]", host.newToasts().toString());
        // No await is needed before reading toasts: the password mismatch is also caught on the
        // screen, with no request.
        host.type("et_ssm_code", "123456").type("et_verify_psd", "abc124").tap("tv_register");
        assertEquals("[两次输入的密码不一致]", host.newToasts().toString());
    }

    @Test
    public void wrongSmsCodeIsRefusedByTheServer() throws IOException {
        String phone = Server.newPhone();
        // Picks whichever of 000000 and 000001 differs from the real code, so the typed code is
        // always wrong.
        AppHost host = filledIn(phone).type("et_ssm_code", Server.sms(phone).equals("000000") ? "000001" : "000000");
        host.tap("tv_register").await();
        assertEquals("[短信验证码错误]", host.newToasts().toString());
        assertEquals(RegisterActivity.class, host.top().getClass());
    }
}
