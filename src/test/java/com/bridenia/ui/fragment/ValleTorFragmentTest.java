/*
 * Robolectric tests of the 摇购 tab, reached from a fresh start with the terms already agreed in
 * preferences. They cover its banner, the sorting and paging of the goods grid, the three cards
 * under the banner, and the category popup with coupon goods. firstGoods() cuts the first
 * tv_goods_des line from the screen dump, so each sort check looks only at the top item.
 */
package com.bridenia.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bridenia.ui.activity.BuyVipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import common.utils.SPUtils;
import host.AppHost;
import valletor.ui.activity.WelfareActivity;
import valletor.ui.activity.YYGoodsDetailActivity;
import valletor.ui.activity.YjRankingsActivity;

/** The ZXG main tab 摇购: the group-buy goods list, coupon goods by category. */
@RunWith(RobolectricTestRunner.class)
public class ValleTorFragmentTest {

    private AppHost shop() {
        SPUtils.putBoolean(AppHost.app(), "agree_protocol", true);
        return new AppHost().start().await().tap("\"摇购\"").await();
    }

    /** The line of the first goods name the grid shows. */
    private String firstGoods(AppHost host) {
        String shown = host.show();
        int at = shown.indexOf("tv_goods_des");
        // Expects the dump to hold a tv_goods_des line that ends in a newline.
        return shown.substring(at, shown.indexOf('\n', at));
    }

    @Test
    public void goodsListWithBannerCardsSortsAndPaging() {
        AppHost host = shop();
        String shown = host.show();
        assertTrue(shown.contains("tv_number AppCompatTextView \"1/3\""));
        assertTrue(shown.contains("tv_search AppCompatTextView \"婴儿纯棉纱布口水巾10条装\""));
        // The camping chair is absent before load-more and appears only after it, which places it
        // past the first page.
        assertTrue(firstGoods(host).contains("婴儿纯棉纱布口水巾10条装") && !shown.contains("户外折叠露营椅便携钓鱼凳"));
        assertTrue(firstGoods(host.tap("\"销量\"").await()).contains("车载手机支架出风口导航"));
        // A second tap on 销量 changes which goods comes first, so each tap reorders the grid.
        assertTrue(firstGoods(host.tap("\"销量\"").await()).contains("法式复古碎花连衣裙夏季"));
        assertTrue(firstGoods(host.tap("\"价格\"").await()).contains("全棉磨毛四件套1.8米床"));
        assertTrue(host.tap("\"摇金\"").await().show().contains("tv_shop_yaojin AppCompatTextView \"摇金: ¥90.00\""));
        // The test returns to 精选 before loading more, so the camping chair comes from that
        // ordering's next page.
        host.tap("\"精选\"").await().loadMore("srf");
        assertTrue(host.show().contains("户外折叠露营椅便携钓鱼凳"));

        assertEquals(WelfareActivity.class, host.tap("rl_left").await().top().getClass());
        // back() returns to the tab before each card is tapped.
        assertEquals(BuyVipActivity.class, host.back().tap("rl_center").await().top().getClass());
        assertEquals(YjRankingsActivity.class, host.back().tap("rl_right").await().top().getClass());
    }

    @Test
    public void couponGoodsByCategory() {
        AppHost host = shop().tap("tv_classify").await();
        // The dump's first line shows the category list as a popup over MainActivity.
        assertTrue(host.show().startsWith("popup over MainActivity"));
        host.tap("\"今日摇购\"").await().tap("\"价格\"").await();
        assertTrue(firstGoods(host).contains("全棉磨毛四件套1.8米床"));
        assertTrue(host.show().contains("tv_money_discount AppCompatTextView \"券后价¥239.00\""));
        host.tap("tv_classify").await().tap("\"母婴\"").await();
        String shown = host.show();
        // 母婴 keeps the baby towel and drops the bread.
        assertTrue(firstGoods(host).contains("婴儿纯棉纱布口水巾10条装") && !shown.contains("手撕面包整箱1kg早餐零食"));
        host.tap("tv_goods_des").await();
        assertEquals(YYGoodsDetailActivity.class, host.top().getClass());
        // The coupon goods detail offers 领取优惠券 and shows no tv_shouchang view.
        assertTrue(host.show().contains("\"领取优惠券\"") && !host.show().contains("tv_shouchang"));
    }
}
