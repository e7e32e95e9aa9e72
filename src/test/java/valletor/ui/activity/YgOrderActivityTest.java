/*
 * Checks the 摇购 orders screen under 我的 for users of groups the server has already drawn. drawn()
 * fills a group with new users and waits past the draw. It then picks a winner or a non-winner by
 * the type of each user's first order, and that user's order screen is what the tests read.
 */
package valletor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;
import host.Server;
import valletor.ui.WebViewActivity;

/** My 摇购 orders, coupons and 摇金, claim a won coupon from my orders. */
@RunWith(RobolectricTestRunner.class)
public class YgOrderActivityTest {

    /** Fills a group with new users, lets the server draw it, and gives the phone of its winner or of one who got the coupon. */
    private static String drawn(int ygid, int pnum, boolean winner) throws Exception {
        String[] phones = new String[pnum];
        for (int i = 0; i < pnum; i++) Server.join(phones[i] = Server.newUser(), ygid, pnum);
        // The play rules say a full group is drawn 5 seconds later, so 6 seconds leaves a second
        // of margin.
        Thread.sleep(6000);
        for (String phone : phones) {
            int type = Server.call("Yorder/orderList", "token", Server.signIn(phone), "ygid", "" + ygid, "page", "1")
                    .getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject().get("type").getAsInt();
            // Order type 0 is taken as the winner; the first user whose outcome matches winner is
            // returned.
            if ((type == 0) == winner) {
                Server.drawSeen(phone);
                return phone;
            }
        }
        // Reached when no member's first order has the wanted outcome.
        throw new AssertionError("not drawn");
    }

    private static AppHost myOrders(String phone) {
        return AppHost.signedIn(phone).tap("\"我的\"").await().tap("tv_yg_order").await();
    }

    @Test
    public void myOrdersCouponsAndCash() throws Exception {
        // The winner of group 2 with 5 members is expected to show a settled 摇金8.00元 and a 10元
        // coupon line, yet an empty coupon tab.
        AppHost host = myOrders(drawn(2, 5, true));
        String shown = host.show();
        assertTrue(shown.contains("\"手撕面包整箱1kg早餐零食\"") && shown.contains("\"5人摇购\""));
        assertTrue(shown.contains("\"摇金8.00元\"") && shown.contains("\"已结算\"") && shown.contains("\"优惠券10元\""));
        assertTrue(host.tap("\"优惠券\"").await().show().contains("\"暂无数据\""));
        shown = host.tap("\"摇金\"").await().show();
        assertTrue(shown.contains("\"8.00元\"") && shown.contains("\"摇金8.00元\""));
    }

    @Test
    public void noOrdersYet() throws Exception {
        assertTrue(myOrders(Server.newUser()).show().contains("\"暂无数据\""));
    }

    @Test
    public void claimAWonCoupon() throws Exception {
        AppHost host = myOrders(drawn(4, 6, false));
        assertTrue(host.show().contains("\"未购买\""));
        // No await: the check reads the top screen right after the tap.
        host.tap("\"去领取\"");
        assertEquals(WebViewActivity.class, host.top().getClass());
        assertEquals("https://uland.taobao.com/coupon/edetail?itemId=612345678028", host.top().getIntent().getStringExtra("url"));
    }
}
