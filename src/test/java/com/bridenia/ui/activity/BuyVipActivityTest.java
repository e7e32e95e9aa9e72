/*
 * Opens the VIP package purchase from the 我的 tab, picks the package and confirms its dialog to
 * reach the order screen. Paying with a default address on file returns to the package screen
 * while the server still reports vip 5. Paying without an address is stopped on the order screen
 * with a toast.
 */
package com.bridenia.ui.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import host.AppHost;
import host.Server;

/** Buy a VIP gift package (BuyVipActivity, then VipOrderActivity). */
@RunWith(RobolectricTestRunner.class)
public class BuyVipActivityTest {

    /** A new user (VIP 5, maybe with a default address) who chose the diamond package and confirmed it. */
    private static AppHost vipOrder(String phone, boolean address) throws IOException {
        if (address) {
            // The address is created on the server with is_default 1 before sign-in, so the order
            // screen finds it.
            Server.call("User/newAddress", "token", Server.signIn(phone), "name", "王五", "tel", "13700000000", "province", "浙江省杭州市西湖区",
                    "address", "文三路2号", "is_default", "1");
        }
        AppHost host = AppHost.signedIn(phone).tap("\"我的\"").await().tap("buy_vip").await().tap("tv_pay").await();
        // Used as a check that the confirm dialog, naming the 1999.0 package, is up before its
        // button is tapped.
        host.find("\"您购买¥1999.0大礼包同时享受摇摇购、智选购收益福利!\""); // the confirm dialog
        host.tap("\"确定\"").await().newToasts();
        return host;
    }

    @Test
    public void ordersThePackageWhichStaysUnpaid() throws IOException {
        String phone = Server.newUser();
        AppHost host = vipOrder(phone, true);
        assertEquals(VipOrderActivity.class, host.top().getClass());
        host.tap("sBtn_pay").await();
        assertEquals(BuyVipActivity.class, host.top().getClass());
        // The order stays unpaid, so the vip level on the server is still 5.
        assertEquals(5, Server.call("User/userInfo", "token", Server.signIn(phone)).getAsJsonObject("data").get("vip").getAsInt());
    }

    @Test
    public void payingNeedsAnAddress() throws IOException {
        AppHost host = vipOrder(Server.newUser(), false).tap("sBtn_pay").await();
        assertEquals("[请选择收货地址]", host.newToasts().toString());
        assertEquals(VipOrderActivity.class, host.top().getClass());
    }
}

