/*
 * Drives the check-in screen and the bean history through AppHost, with Server standing in for the
 * backend and for a second phone. Each test registers a new user with Server.newUser, so the
 * streak starts at 0 days. checkIn signs that user into the app and opens the check-in screen from
 * the 我的 tab. The tests then compare the screen text after a check-in, after a refused second
 * check-in, and on the three history tabs.
 */
package valletor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;
import host.Server;

/** Check in for today's beans, the bean history with its three tabs. */
@RunWith(RobolectricTestRunner.class)
public class CheckInActivityTest {

    private AppHost checkIn(String phone) {
        return AppHost.signedIn(phone).tap("\"我的\"").await().tap("ll_check_in").await();
    }

    @Test
    public void checkInAddsTodaysBeansOnce() throws Exception {
        // A new account, so the screen must show a streak of 0 before the tap and 1 day and 5
        // beans after it.
        AppHost host = checkIn(Server.newUser());
        assertTrue(host.show().contains("已经连续签到0天"));
        host.tap("sbtn_checkIn").await();
        String shown = host.show();
        assertTrue(shown.contains("已经连续签到1天") && shown.contains("再连续签到6天可获得额外奖励摇豆"));
        assertTrue(shown.contains("sbtn_checkIn SuperButton \"今天已签到\" [disabled]"));
        assertTrue(shown.contains("tv_current_bean AppCompatTextView \"5\""));
    }

    @Test
    public void aSecondCheckInTheSameDayIsRefused() throws Exception {
        String phone = Server.newUser();
        AppHost host = checkIn(phone);
        // Signs the same account in straight at the backend, as Server.signIn does, and checks in
        // there first, so the tap in the app is the day's second check-in.
        String token = Server.call("Login/token").get("data").getAsString(); // the same account on another phone
        Server.call("Login/login", "token", token, "phone", phone, "passwd", "123456");
        Server.call("Ybean/sign", "token", token);
        // Called once before the tap, so the list compared below holds only the toast from that
        // tap.
        host.newToasts();
        host.tap("sbtn_checkIn").await();
        assertEquals("[今天已签到]", host.newToasts().toString());
        // Reopening the screen still shows 5 beans, only those of the check-in on the other phone,
        // so the refused tap added nothing.
        assertTrue(host.back().await().tap("ll_check_in").await().show().contains("tv_current_bean AppCompatTextView \"5\""));
    }

    @Test
    public void beanHistoryListsIncomeAndSpending() throws Exception {
        // After one check-in the history holds a single +5 entry, listed under all and under
        // income, and the spending tab is empty.
        AppHost host = checkIn(Server.newUser()).tap("sbtn_checkIn").await().tap("tv_current_bean_look").await();
        String all = host.show();
        assertTrue(all.contains("tv_current_bean AppCompatTextView \"5\""));
        assertTrue(all.contains("\"每日签到\"") && all.contains("tv_number AppCompatTextView \"+5\""));
        assertTrue(host.tap("\"摇豆收入\"").await().show().contains("\"+5\""));
        String spent = host.tap("\"摇豆支出\"").await().show();
        assertTrue(spent.contains("暂无数据"));
        assertFalse(spent.contains("\"+5\""));
    }
}
