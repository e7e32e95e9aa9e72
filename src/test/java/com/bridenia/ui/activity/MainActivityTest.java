/*
 * Covers MainActivity: a bill-day notification that appears when a user logs in again with a card
 * due today, and the tab bar with its double-back exit. The first test works on a fresh server
 * user; the second starts the app with no session.
 */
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

/** Bill-day reminders, the main tabs and leaving the app. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void billDayReminderAfterLoggingInAgain() throws IOException {
        String phone = Server.newUser();
        // Today is taken in Asia/Shanghai time; near midnight the JVM default zone could name
        // another day.
        int today = ZonedDateTime.now(ZoneId.of("Asia/Shanghai")).getDayOfMonth();
        Server.creditCard(phone, "6222021234567890123", "中国工商银行", today);
        // today % 28 + 1 always lands on a different day from 1 to 28: the 28th gives 1 and the
        // 31st gives 4, so only the first card is due today.
        Server.creditCard(phone, "6222021234567890456", "中国工商银行", today % 28 + 1);
        // Logging out keeps the phone, so only the password has to be typed to log back in.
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
        // Backing out of the login screen returns to the main tabs with 智选 selected.
        assertTrue(host.show().contains("\"智选\" [selected]"));
        host.tap("\"摇购\"").await();
        assertTrue(host.show().contains("\"优惠券\""));
        host.newToasts();
        host.back();
        assertEquals("[再按一次退出程序]", host.newToasts().toString());
        host.back();
        // The second back press finishes the last activity, leaving no top activity.
        assertNull(host.top());
    }
}
