/*
 * Robolectric tests of the store tab on the main screen for a new user: default and price ordering
 * of its goods, paging with load-more, and the 筛选 form that opens FilterGoodsActivity with a goods
 * combination. filter() fills the spend amount and average price, then taps 筛选. store() finds the
 * StoreFragment among the activity's fragments, so tests can read its live data directly.
 */
package com.bridenia.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bridenia.ui.activity.FilterGoodsActivity;
import com.bridenia.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.IOException;

import host.AppHost;
import host.Server;

/** Browse the store goods, find a goods combination for an amount and an average price. */
@RunWith(RobolectricTestRunner.class)
public class StoreFragmentTest {

    private static String text(AppHost host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** The store tab, with the spend amount and average price typed into its form and 筛选 tapped. */
    private static AppHost filter(String wait, String principal) throws IOException {
        AppHost host = AppHost.signedIn(Server.newUser());
        // Drains the toasts from signing in, so that tests reading toasts see only those raised by
        // 筛选.
        host.newToasts();
        return host.type("edt_input_left", wait).type("edt_input_right", principal).tap("stv_choose").await();
    }

    @Test
    public void browsesBestSellersThenByPriceBothWays() throws IOException {
        AppHost host = AppHost.signedIn(Server.newUser());
        assertEquals("抽纸 24包整箱 原木浆", text(host, "tv_goods_des"));
        // Two taps on 价格 put the cheapest goods first, at ¥29.00. A third tap reverses the order,
        // putting ¥699.00 first.
        host.tap("\"价格\"").await().tap("\"价格\"").await();
        assertEquals("牙膏 美白护龈 4支装 ¥29.00", text(host, "tv_goods_des") + " " + text(host, "tv_money"));
        host.tap("\"价格\"").await();
        assertEquals("吸尘器 无线手持 大吸力 ¥699.00", text(host, "tv_goods_des") + " " + text(host, "tv_money"));
    }

    @Test
    public void pullingPastTheLastPageStopsAndAnotherOrderStartsAtPageOne() throws IOException {
        // The second load-more finds no further page. The layout therefore settles in
        // RefreshState.None, and the list holds 20 goods.
        AppHost host = AppHost.signedIn(Server.newUser()).loadMore("srf").loadMore("srf");
        assertEquals(RefreshState.None, ((SmartRefreshLayout) host.find("srf")).getState());
        assertEquals(20, store(host).getLiveData().getValue().size());
        host.tap("\"价格\"").await();
        // A new order replaces the list with its first page of 10 goods.
        assertEquals(10, store(host).getLiveData().getValue().size());
    }

    private static StoreFragment store(AppHost host) {
        // Searches the top activity's fragments and fails the test if the store tab is not among
        // them.
        for (Fragment fragment : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StoreFragment) return (StoreFragment) fragment;
        }
        throw new AssertionError("no store tab");
    }

    @Test
    public void findsACombinationAndRunsItAgainWithAnotherPrice() throws IOException {
        AppHost host = filter("1000", "100");
        assertEquals(FilterGoodsActivity.class, host.top().getClass());
        // An amount of 1000 at an average of 100 yields 10 goods. Running it again on the same
        // screen with 200 yields 5.
        assertEquals("10件商品组合 ¥1000.0", text(host, "tv_goods_pay_des") + " " + text(host, "tv_goods_pay_money"));
        host.type("edt_input_right", "200").tap("stv_choose").await();
        assertEquals("5件商品组合", text(host, "tv_goods_pay_des"));
    }

    @Test
    public void emptyAmountOrPriceIsCaughtOnTheScreen() throws IOException {
        AppHost host = filter("", "");
        // The first 筛选 with both fields empty gives 请输入消费金额. With only the amount typed, the price
        // is still missing, and the main screen stays on top.
        host.type("edt_input_left", "1000").tap("stv_choose");
        assertEquals("[请输入消费金额, 请输入商品均价]", host.newToasts().toString());
        assertEquals(MainActivity.class, host.top().getClass());
    }

    @Test
    public void aPriceOutsideTheGoodsIsRefusedByTheServer() throws IOException {
        AppHost host = filter("1000", "900");
        // 900 is above the 29-699 range named in the server's message, so no goods are combined.
        assertEquals("[商品均价需在29-699元之间]", host.newToasts().toString());
        assertEquals("0件商品组合", text(host, "tv_goods_pay_des"));
    }
}
