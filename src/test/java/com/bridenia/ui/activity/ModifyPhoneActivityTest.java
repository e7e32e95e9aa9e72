/*
 * Tests ModifyPhoneActivity. codeSent() opens the screen, enters a fresh phone and the server's
 * captcha, and requests the SMS code, asserting the sent toast as a precondition. The tests then
 * confirm with the right code or a wrong one, or tap save with no phone at all.
 */
package com.bridenia.ui.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;
import host.Server;

/** Change my bound phone: an SMS code sent to the new phone confirms it. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPhoneActivityTest {

    private static AppHost modifyPhone() throws Exception {
        return AppHost.signedIn(Server.newUser()).tap("\"我的\"").await().tap("tv_information").await().tap("stv_bind_phone").await();
    }

    private static AppHost codeSent(String newPhone) throws Exception {
        // The image captcha is typed before tv_sms_code is tapped, so the code request carries it.
        AppHost host = modifyPhone().type("edt_phone", newPhone).type("et_logov", Server.captcha()).tap("tv_sms_code").await();
        assertEquals("[验证码已发送]", host.newToasts().toString());
        return host;
    }

    @Test
    public void phoneChangesWithTheCodeSentToIt() throws Exception {
        String phone = Server.newPhone();
        AppHost host = codeSent(phone);
        host.type("et_ssm_code", Server.sms(phone)).tap("sBtn_save").await();
        assertEquals("[修改成功]", host.newToasts().toString());
        assertEquals(MyInformationActivity.class, host.top().getClass());
        // The account now logs in under the new phone with its unchanged password 123456.
        assertEquals(200, Server.call("Login/login", "phone", phone, "passwd", "123456").get("code").getAsInt());
    }

    @Test
    public void emptyPhoneIsCaughtOnTheScreen() throws Exception {
        AppHost host = modifyPhone();
        host.newToasts();
        // No await: the empty phone is rejected before any request.
        host.tap("sBtn_save");
        assertEquals("[请输入手机号]", host.newToasts().toString());
    }

    @Test
    public void wrongSmsCodeIsRefusedByTheServer() throws Exception {
        AppHost host = codeSent(Server.newPhone());
        // 12345 is not the code sent to that phone, so the server refuses it and the screen stays
        // open.
        host.type("et_ssm_code", "12345").tap("sBtn_save").await();
        assertEquals("[短信验证码错误]", host.newToasts().toString());
        assertEquals(ModifyPhoneActivity.class, host.top().getClass());
    }
}
