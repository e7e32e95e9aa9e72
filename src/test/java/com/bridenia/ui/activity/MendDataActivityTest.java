/*
 * Opens MendDataActivity directly with a launch intent built from a minimal UserInfoBean. It then
 * submits nickname, phone and password changes together, or trips the screen's own validation.
 * Success shows in the app's toasts and, separately, in a server login with the new phone and
 * password.
 */
package com.bridenia.ui.activity;

import static org.junit.Assert.assertEquals;

import com.bridenia.bean.UserInfoBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;
import host.Server;

/** Edit my profile data; the screen opens through its launch intent (its caller, CenterFragment, is never shown). */
@RunWith(RobolectricTestRunner.class)
public class MendDataActivityTest {

    private static AppHost mendData(String phone) {
        AppHost host = AppHost.signedIn(phone);
        // Only uname and phone are filled in the bean passed to the screen.
        UserInfoBean me = new Gson().fromJson("{\"uname\":\"新用户\",\"phone\":\"" + phone + "\"}", UserInfoBean.class);
        host.top().startActivity(MendDataActivity.getLaunchIntent(host.top(), me));
        host.await().newToasts();
        return host;
    }

    @Test
    public void nicknamePhoneAndPasswordChange() throws Exception {
        // A phone with no account yet, since the profile is moved onto it.
        String phone = Server.newPhone();
        AppHost host = mendData(Server.newUser());
        host.type("et_nick", "小明").type("et_forgot_phone", phone).type("et_logov", Server.captcha()).tap("tv_sms_code").await();
        host.type("et_ssm_code", Server.sms(phone)).type("et_input_psd", "abc789").tap("tv_forget_psd").await();
        assertEquals("[验证码已发送, 修改成功]", host.newToasts().toString());
        assertEquals(MainActivity.class, host.top().getClass());
        // Logging in with the new phone and new password and reading uname shows all three changes
        // were saved together.
        assertEquals("小明", Server.call("Login/login", "phone", phone, "passwd", "abc789").getAsJsonObject("data").get("uname").getAsString());
    }

    @Test
    public void emptyNicknameAndWrongCaptchaAreCaughtOnTheScreen() throws Exception {
        AppHost host = mendData(Server.newUser());
        // Neither tap awaits: both errors are raised on the screen without a request, in the order
        // asserted.
        host.type("et_nick", "").tap("tv_forget_psd");
        host.type("et_nick", "小明").type("et_logov", "0000").tap("tv_forget_psd");
        assertEquals("[请输入昵称, 图形验证码错误]", host.newToasts().toString());
    }
}
