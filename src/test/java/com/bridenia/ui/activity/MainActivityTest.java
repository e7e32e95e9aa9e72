package com.bridenia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import common.utils.SPUtils;
import host.AppHost;
import host.Server;

/** J13 bill-day reminders, J14 the main tabs and leaving the app. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Real name, then a credit card with this bill day, bound with its SMS code (as on another phone). */
    private static void creditCard(String phone, String cardno, int bday) throws IOException {
        String token = Server.signIn(phone);
        String captcha = Server.call("Login/captcha", "token", token).get("mess").getAsString();
        Server.call("User/Authentic", "token", token, "captcha", captcha, "name", "张三", "id", "11010519491231002X",
                "id_img1", "front", "id_img2", "back", "passwd", "123456");
        String paid = Server.call("User/addCredit", "token", token, "cardno", cardno, "bname", "中国工商银行",
                "name", "张三", "phone", phone, "period", "12/30", "value", "123", "bday", "" + bday,
                "rday", "20", "quota", "10000").getAsJsonObject("data").get("paid").getAsString();
        Server.call("User/verifyBind", "token", token, "paid", paid, "sms", Server.sms(phone));
    }

    @Test
    public void billDayReminderAfterLoggingInAgain() throws IOException {
        String phone = Server.newUser();
        int today = ZonedDateTime.now(ZoneId.of("Asia/Shanghai")).getDayOfMonth();
        creditCard(phone, "6222021234567890123", today);
        creditCard(phone, "6222021234567890456", today % 28 + 1);
        AppHost host = AppHost.signedIn(phone).tap("\"我的\"").await().tap("tv_information").await().tap("tv_quit").await();
        host.type("et_login_psd", "123456").tap("tv_login").await();
        assertEquals(MainActivity.class, host.top().getClass());
        assertEquals("[摇购智选版: 中国工商银行**** **** **** 0123今天是账单日，请按时还款]", host.newNotifications().toString());
    }

    @Test
    public void myTabAsksForLoginAndTwoBackPressesLeave() {
        SPUtils.putBoolean(AppHost.app(), "agree_protocol", true);
        AppHost host = new AppHost().start().await().tap("\"我的\"").await();
        assertEquals(LoginActivity.class, host.top().getClass());
        host.back().await();
        assertTrue(host.show().contains("\"智选\" [selected]"));
        host.tap("\"摇购\"").await();
        assertTrue(host.show().contains("\"优惠券\""));
        host.newToasts();
        host.back();
        assertEquals("[再按一次退出程序]", host.newToasts().toString());
        host.back();
        assertNull(host.top());
    }
}
