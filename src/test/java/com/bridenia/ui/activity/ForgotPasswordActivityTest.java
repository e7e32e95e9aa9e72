/*
 * Resets a password from a cold start, going through login to the forgot-password screen: phone,
 * captcha and an SMS code request, then the new password typed twice. With the code the server
 * sent, the reset lands on login and the new password signs in. With any other code the server
 * refuses and the screen stays.
 */
package com.bridenia.ui.activity;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import common.utils.SPUtils;
import host.AppHost;
import host.Server;

/** Reset a forgotten password by SMS. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    /** From the app's start: 我的 -> login -> 忘记密码; phone, captcha, SMS code asked for, new password twice. */
    private AppHost filledIn(String phone) throws IOException {
        // Stored before start() so the launch needs no agreement step.
        SPUtils.putBoolean(AppHost.app(), "agree_protocol", true);
        AppHost host = new AppHost().start().await().tap("\"我的\"").await().tap("tv_forget_psd").await();
        host.type("et_forgot_phone", phone).type("et_logov", Server.captcha()).tap("tv_sms_code").await();
        assertEquals("[验证码已发送]", host.newToasts().toString());
        return host.type("et_input_psd", "654321").type("et_verify_psd", "654321");
    }

    @Test
    public void newPasswordBySmsThenLogInWithIt() throws IOException {
        String phone = Server.newUser();
        AppHost host = filledIn(phone).type("et_ssm_code", Server.sms(phone)).tap("tv_forget_psd").await();
        assertEquals("[密码修改成功]", host.newToasts().toString());
        assertEquals(LoginActivity.class, host.top().getClass());
        // Signing in with 654321 shows the server stored the new password.
        host.type("et_phone", phone).type("et_login_psd", "654321").tap("tv_login").await();
        assertEquals(MainActivity.class, host.top().getClass());
    }

    @Test
    public void wrongSmsCodeIsRefusedByTheServer() throws IOException {
        String phone = Server.newUser();
        // The wrong code is whichever of 000000 and 000001 differs from the real code, so it can
        // never match by chance.
        AppHost host = filledIn(phone).type("et_ssm_code", Server.sms(phone).equals("000000") ? "000001" : "000000");
        host.tap("tv_forget_psd").await();
        assertEquals("[短信验证码错误]", host.newToasts().toString());
        assertEquals(ForgotPasswordActivity.class, host.top().getClass());
    }
}
