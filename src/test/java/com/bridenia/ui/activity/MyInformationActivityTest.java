package com.bridenia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.jpush.android.api.JPushInterface;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import common.utils.SPUtils;
import host.AppHost;
import host.Server;

/** J08 log out, J09 cancel the account (C02: push stops with either). */
@RunWith(RobolectricTestRunner.class)
public class MyInformationActivityTest {

    private static AppHost information(String phone) {
        AppHost host = AppHost.signedIn(phone).tap("\"我的\"").await().tap("tv_information").await();
        assertEquals(MyInformationActivity.class, host.top().getClass());
        host.newToasts();
        return host;
    }

    private static boolean pushStopped() {
        return ReflectionHelpers.getStaticField(JPushInterface.class, "stopped");
    }

    @Test
    public void logOutKeepsOnlyThePhoneAndTheTermsAgreement() throws IOException {
        String phone = Server.newUser();
        AppHost host = information(phone);
        assertFalse(pushStopped());
        host.tap("tv_quit").await();
        assertEquals("[退出成功]", host.newToasts().toString());
        assertEquals(LoginActivity.class, host.top().getClass());
        assertTrue(pushStopped());
        assertEquals(phone, SPUtils.getString(host.top(), "TAG_NAME", ""));
        assertTrue(SPUtils.getBoolean(host.top(), "agree_protocol", false));
        assertEquals("", SPUtils.getString(host.top(), "TAG_PASSWORD", ""));
        assertFalse(SPUtils.getBoolean(host.top(), "TAG_ISLOGIN", false));
    }

    @Test
    public void cancelledAccountCannotLogInAgain() throws IOException {
        String phone = Server.newUser();
        AppHost host = information(phone).tap("stv_logout");
        assertTrue(host.show().contains("注销将会删除当前账号所有信息"));
        host.tap("\"注销\"").await();
        assertEquals("[账号已注销]", host.newToasts().toString());
        assertEquals(LoginActivity.class, host.top().getClass());
        assertTrue(pushStopped());
        assertEquals("", SPUtils.getString(host.top(), "TAG_NAME", ""));
        host.type("et_phone", phone).type("et_login_psd", "123456").tap("tv_login").await();
        assertEquals("[手机号或密码错误]", host.newToasts().toString());
    }
}
