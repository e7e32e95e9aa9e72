/*
 * Exercises the goods order list. orders() creates a plan directly on the server, optionally
 * terminates it there, then opens 我的 → 智选订单 in the app. Tests then read the pending and 已取消 tabs,
 * terminate or delete through the UI, and check that the date filter refuses a start later than
 * its end.
 */
package com.bridenia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.LocalDate;

import host.AppHost;
import host.Server;

/** My goods orders, terminate a pending order, delete an order record (智选订单). */
@RunWith(RobolectricTestRunner.class)
public class GoodsOrderListActivityTest {

    /** A new user who ordered 五常大米 (then maybe terminated it), on 我的 → 智选订单. */
    private static AppHost orders(boolean terminated) throws IOException {
        // paid, the value returned when binding the card, is passed straight to Goods/addOnePlan
        // as the paying card.
        String phone = Server.newUser(), paid = Server.creditCard(phone), token = Server.signIn(phone);
        // The plan runs from today to tomorrow in ISO form; the pid in the response's data object
        // is what Plan/delPlan needs.
        String pid = Server.call("Goods/addOnePlan", "token", token, "paid", paid, "gid", "5", "stilltime", LocalDate.now().toString(),
                "totime", LocalDate.now().plusDays(1).toString()).getAsJsonObject("data").get("pid").getAsString();
        if (terminated) Server.call("Plan/delPlan", "token", token, "pid", pid);
        AppHost host = AppHost.signedIn(phone).tap("\"我的\"").await().tap("tv_choice_order").await();
        host.newToasts();
        return host;
    }

    @Test
    public void listsMyPendingOrderAndItsItems() throws IOException {
        AppHost host = orders(false);
        assertTrue(host.show().contains("\"组合产品-1件\""));
        String items = host.tap("tv_parent_title").show();
        assertTrue(items, items.contains("\"五常大米 10斤装 当季新米\"") && items.contains("\"未支付\"") && items.contains("\"待支付\""));
    }

    @Test
    public void terminatesAPendingOrder() throws IOException {
        AppHost host = orders(false).tap("tv_parent_termination_order").await();
        assertEquals("[订单已终止]", host.newToasts().toString());
        // Terminating moves the order off the pending tab, so no 组合产品 text may remain there.
        assertFalse(host.show().contains("组合产品"));
        assertTrue(host.tap("\"已取消\"").await().show().contains("\"组合产品-1件\""));
    }

    @Test
    public void deletesACancelledOrder() throws IOException {
        AppHost host = orders(true).tap("\"已取消\"").await().swipeLeft("tv_parent_title").tap("tv_delete").await();
        assertEquals("[删除成功]", host.newToasts().toString());
        // Going back and reopening the list means the empty 已取消 tab is read from a fresh screen,
        // not from the row the swipe removed.
        host.back().await().tap("tv_choice_order").await().tap("\"已取消\"").await();
        assertFalse(host.show().contains("组合产品"));
    }

    @Test
    public void aStartAfterTheEndIsRefused() throws IOException {
        // The field showing today must be the end of the range: it is set to yesterday here, and
        // only then does moving the other field to today trigger the refusal.
        AppHost host = orders(true).tap("\"已取消\"").tap("\"" + LocalDate.now() + "\"").await();
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // On the first of a month yesterday belongs to the previous month, so the picker is moved
        // back with 上个月 before its day is tapped.
        if (yesterday.getMonthValue() != LocalDate.now().getMonthValue()) host.tap("\"上个月\"");
        // The field showing thirty days ago is the start; setting it to today puts it after the
        // yesterday end.
        host.tap("\"" + yesterday.getDayOfMonth() + "\"").await().tap("\"" + LocalDate.now().minusDays(30) + "\"").await();
        host.tap("\"" + LocalDate.now().getDayOfMonth() + "\"").await();
        assertEquals("[开始时间不能大于结束时间]", host.newToasts().toString());
    }
}
