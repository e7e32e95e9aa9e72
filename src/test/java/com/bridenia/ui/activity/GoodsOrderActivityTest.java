/*
 * Drives GoodsOrderActivity end to end in Robolectric against the test server. Each test builds a
 * fresh user through user() and reaches the order screen either from tv_goods_des or through the
 * goods filter (stv_choose). From there it pays, checks the validation toasts, or changes the
 * delivery date. Every successful payment ends on GoodsOrderListActivity, whose rendered text is
 * then searched for the new order.
 */
package com.bridenia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.allen.library.SuperTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import host.AppHost;
import host.Server;

/** Order a store item as a plan, order a goods combination as a plan (GoodsOrderActivity). */
@RunWith(RobolectricTestRunner.class)
public class GoodsOrderActivityTest {

    /**
     * Overwritten on every user() call; only ordersACombinationWithTheCardPicked reads it
     * afterwards, to bind a second card to the same account.
     */
    private static String phone;

    /** A new user with an address (王五, default or not) and maybe a bound credit card, on the store tab. */
    private static AppHost user(boolean card, boolean defaultAddress) throws IOException {
        phone = Server.newUser();
        if (card) Server.creditCard(phone);
        // is_default is sent as "1" or "0"; with "0" the order screen opens with no address
        // chosen, which the address-picking tests rely on.
        Server.call("User/newAddress", "token", Server.signIn(phone), "name", "王五", "tel", "13700000000", "province", "浙江省杭州市西湖区",
                "address", "文三路2号", "is_default", defaultAddress ? "1" : "0");
        AppHost host = AppHost.signedIn(phone);
        // Drains toasts raised while signing in, so the exact toast lists asserted later hold only
        // what each test itself caused.
        host.newToasts();
        return host;
    }

    @Test
    public void ordersTheBestSellerWithTheAddressPicked() throws IOException {
        AppHost host = user(true, false).tap("tv_goods_des").await();
        assertTrue(host.show().contains("\"请选择收货地址\""));
        host.tap("stv_address").await().tap("\"王五\"").await();
        // The picked address is shown as the province value followed directly by the street value,
        // the two fields sent to User/newAddress.
        assertEquals("浙江省杭州市西湖区文三路2号", ((SuperTextView) host.find("stv_address")).getLeftString());
        host.tap("sBtn_pay").await();
        assertEquals(GoodsOrderListActivity.class, host.top().getClass());
        String list = host.show();
        // The list writes the price with the full-width ￥, while the order screen uses ¥; the card
        // shown is the one bound by Server.creditCard(phone) in user().
        assertTrue(list, list.contains("\"组合产品-1件\"") && list.contains("\"￥39.0\"") && list.contains("\"招商银行 **** **** **** 5678\""));
    }

    @Test
    public void ordersACombinationWithTheCardPicked() throws IOException {
        // 1000 and 100 in the two inputs form a query the server accepts; 900 in the right input
        // below is refused.
        AppHost host = user(true, true).type("edt_input_left", "1000").type("edt_input_right", "100").tap("stv_choose").await();
        // Bound after the filter screen is already showing but before the order screen opens, so
        // the card picker there has to list it.
        Server.creditCard(phone, "6222020200112233446", "中国工商银行");
        // a query the server refuses leaves nothing to pay for
        host.type("edt_input_right", "900").tap("stv_choose").await().tap("sBtn_pay").await();
        assertEquals(FilterGoodsActivity.class, host.top().getClass());
        // Restoring 100 makes the query valid again before paying.
        host.type("edt_input_right", "100").tap("stv_choose").await();
        host.tap("sBtn_pay").await().tap("stv_bank").await().tap("\"中国工商银行\"").await();
        // Only the last four digits of the bound number follow the bank name: 6222020200112233446
        // gives 3446.
        assertEquals("中国工商银行**** **** **** 3446", ((SuperTextView) host.find("stv_bank")).getLeftString());
        assertEquals("¥15.5", ((SuperTextView) host.find("stv_delivery_costs")).getRightString());
        host.tap("sBtn_pay").await();
        assertEquals(GoodsOrderListActivity.class, host.top().getClass());
        // No address was picked in this test because user(true, true) made 王五 the default address.
        assertTrue(host.show().contains("\"组合产品-10件\""));
    }

    @Test
    public void payingNeedsAnAddressThenACard() throws IOException {
        AppHost host = user(false, false).tap("tv_goods_des").await().tap("sBtn_pay").await();
        host.tap("stv_address").await().tap("\"王五\"").await().tap("sBtn_pay").await();
        assertEquals("[请选择收货地址, 请选择银行卡]", host.newToasts().toString());
        assertEquals(GoodsOrderActivity.class, host.top().getClass());
    }

    @Test
    public void anEndDateTooCloseIsPushedBack() throws IOException {
        AppHost host = user(true, true).tap("tv_goods_des").await();
        ((SuperTextView) host.find("stv_time")).getRightTextView().performClick();
        // Today's day of month is less than two days ahead, which raises the minimum-lead toast.
        host.await().tap("\"" + LocalDate.now().getDayOfMonth() + "\"").await();
        assertEquals("[收货时间最少需要2天]", host.newToasts().toString());
        String tomorrow = LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("MM月dd日"));
        // The pattern pads month and day to two digits, so the 5th of a month renders as 05日 after
        // the month.
        assertTrue(((SuperTextView) host.find("stv_time")).getRightString().startsWith(tomorrow));
    }
}
