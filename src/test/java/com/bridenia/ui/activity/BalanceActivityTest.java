/*
 * Walks the balance screens for a user funded on the server with 300, a payout card and a second
 * payout account. It covers withdrawing to each, amount checks made on screen and then by the
 * server, the withdrawal record list with its status filter, paging and day totals, and the older
 * record screen filtered by date range and status. Server calls set up state directly, AppHost
 * taps and typing drive the UI, and some screen values are checked against the server.
 */
package com.bridenia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.LocalDate;

import host.AppHost;
import host.Server;

/** Withdraw the balance, the withdrawal records, the older records by date range. */
@RunWith(RobolectricTestRunner.class)
public class BalanceActivityTest {

    /** A user with a real name, a payout card, Alipay and 300 on the balance; returns the token. */
    private static String funded(String phone) throws IOException {
        // realName returns the token that the setup calls below use.
        String token = Server.realName(phone);
        Server.call("User/addDeposits", "token", token, "cardno", "6222020200112233446", "bname", "中国银行", "address", "北京市朝阳区",
                "dot", "望京支行", "phone", phone);
        Server.call("User/addalipay", "token", token, "aliname", "张三", "aliphone", "zhangsan@example.com");
        // Credits 300 by phone, so the balance screen opens at 300.0.
        Server.call("Admin/money", "phone", phone, "money", "300");
        return token;
    }

    private static AppHost balance(String phone) {
        AppHost host = AppHost.signedIn(phone).tap("\"我的\"").await().tap("tv_blance").await();
        // Drains the toasts from opening the screen, so callers compare only their own.
        host.newToasts();
        return host;
    }

    private static String text(AppHost host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void withdrawToTheBankCardThenAllToAlipay() throws IOException {
        String phone = Server.newUser(), token = funded(phone);
        AppHost host = balance(phone);
        assertEquals("300.0", text(host, "tv_balance"));
        // Withdrawing 100 to the card that is already selected leaves 200.0 on screen, and the
        // request waits for review.
        host.type("et_input_money", "100").tap("stv_draw").await();
        assertEquals("[提取申请已提交，等待审核]", host.newToasts().toString());
        assertEquals("200.0", text(host, "tv_balance"));
        // Switching to the second account and tapping tv_enchashment withdraws the remaining 200,
        // so the balance reads 0.0 on screen and 0 on the server.
        host.tap("iv_alipay_arrow").tap("tv_enchashment").tap("stv_draw").await();
        assertEquals("0.0", text(host, "tv_balance"));
        assertEquals(0, Server.call("User/getMoney", "token", token).getAsJsonObject("data").get("money").getAsDouble(), 0);
        String records = host.tap("\"提现记录\"").await().show();
        // Record rows mask the card number to its last four digits.
        assertTrue(records, records.contains("\"中国银行  **** **** **** 3446\"") && records.contains("\"支付宝  zhangsan@example.com\""));
    }

    @Test
    public void withoutCardOrAlipayNoMethodIsChosen() throws IOException {
        // A user with neither card nor second account has no method to choose, so the withdrawal
        // is refused on screen.
        AppHost host = balance(Server.newUser()).type("et_input_money", "10").tap("stv_draw");
        assertEquals("[请选择提取方式]", host.newToasts().toString());
    }

    @Test
    public void amountIsCheckedOnScreenThenAgainstTheBalanceByTheServer() throws IOException {
        String phone = Server.newUser();
        funded(phone);
        // Expected toasts in order: empty field, a lone dot, zero, then 300.01, which passes the
        // screen checks but is refused by the server for exceeding the 300 balance.
        AppHost host = balance(phone).tap("stv_draw").await().type("et_input_money", ".").tap("stv_draw").type("et_input_money", "0").tap("stv_draw").await();
        host.type("et_input_money", "300.01").tap("stv_draw").await();
        assertEquals("[请输入提取金额, 请输入提取金额, 提取金额必须大于零, 余额不足]", host.newToasts().toString());
        assertEquals("300.0", text(host, "tv_balance"));
    }

    @Test
    public void recordsByStatusWithPagingAndDayTotals() throws IOException {
        String phone = Server.newUser(), token = funded(phone);
        // Eleven pending withdrawals of 10 are made through the server; with type 2 they appear as
        // the second account, as checked below.
        for (int i = 0; i < 11; i++) Server.call("User/cashOut", "token", token, "money", "10", "type", "2", "paid", "-1");
        AppHost host = balance(phone).tap("\"提现记录\"").await();
        // Both today's total and the cumulative total are 11 × 10 = 110.
        assertEquals("¥110.0", text(host, "tv_today_deposit"));
        assertEquals("¥110.0", text(host, "tv_addup_deposit"));
        host.loadMore("srf");
        assertEquals("No More Data", text(host, "srl_classics_title"));
        // After load-more the adapter holds the 11 records plus one more item.
        assertEquals(11 + 1, ((DepositRecordNewActivity) host.top()).rcy.getAdapter().getItemCount());
        // All 11 are still pending, so filtering on the succeeded status shows the empty view.
        host.tap("tv_state").tap("\"提取成功\"").await();
        assertEquals("提取成功", text(host, "tv_state"));
        assertTrue(host.show().contains("\"暂无数据\""));
        host.tap("tv_state").tap("\"待审核\"").await();
        assertTrue(host.show().contains("\"支付宝  zhangsan@example.com\""));
    }

    @Test
    public void noRecordsShowTheEmptyView() throws IOException {
        AppHost host = balance(Server.newUser()).tap("\"提现记录\"").await();
        assertTrue(host.show(), host.show().contains("\"暂无数据\""));
    }

    @Test
    public void olderRecordsTotalsByDateRange() throws IOException {
        String phone = Server.newUser(), token = funded(phone);
        Server.call("User/cashOut", "token", token, "money", "100", "type", "2", "paid", "-1");
        AppHost host = AppHost.signedIn(phone);
        host.open(DepositRecordActivity.getLaunchIntent(host.top())).await();
        // The current balance is 300 − 100 = 200, and today's total and the range total are both
        // 100.
        assertEquals("200.0 100.0 100.0", text(host, "tv_current") + " " + text(host, "tv_today") + " " + text(host, "tv_count"));
        assertTrue(host.show(), host.show().contains("\"支付宝  zhangsan@example.com\""));
        // Confirming both pickers unchanged sets start and end to today, and the range total stays
        // 100.
        host.tap("ll_select_date").tap("\"确定\"").await().tap("ll_fee_date").tap("\"确定\"").await();
        String today = LocalDate.now().toString();
        assertEquals(today + " " + today, text(host, "tv_select_start") + " " + text(host, "tv_select_end"));
        assertEquals("100.0", text(host, "tv_count"));
        host.tap("ll_select_state").tap("\"提取失败\"").await();
        assertEquals("提取失败", text(host, "tv_select_state"));
    }
}
