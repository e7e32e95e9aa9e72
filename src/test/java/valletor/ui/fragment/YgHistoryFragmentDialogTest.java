/*
 * Draws group 3 with the user as one of its 3 members. It then checks that user's history for the
 * goods, opened with tv_my_yg from the centre, across the first, coupon and 摇金 tabs.
 */
package valletor.ui.fragment;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;
import host.Server;

/** My 摇购 history for one goods: its orders, coupons and 摇金, from the 摇购 centre. */
@RunWith(RobolectricTestRunner.class)
public class YgHistoryFragmentDialogTest {

    @Test
    public void historyOfOneGoods() throws Exception {
        String phone = Server.newUser();
        Server.join(phone, 3, 3);
        Server.join(Server.newUser(), 3, 3);
        Server.join(Server.newUser(), 3, 3);
        // Waits past the 5-second draw delay of a full group.
        Thread.sleep(6000);
        Server.drawSeen(phone);
        AppHost host = AppHost.signedIn(phone).tap("\"摇购\"").await().tap("tv_goods_des #3").await().tap("ll_yg_center").await();
        String shown = host.tap("tv_my_yg").await().show();
        assertTrue(shown.contains("\"玻尿酸补水保湿面膜20片\"") && shown.contains("\"3人摇购\"") && shown.contains("期\""));
        // The same user is expected to show both a settled 10.00元 摇金 and an unbought 30元 coupon
        // for this draw.
        assertTrue(shown.contains("\"摇金10.00元\"") && shown.contains("\"已结算\"") && shown.contains("\"优惠券30元\"") && shown.contains("\"未购买\""));
        shown = host.tap("\"优惠券\"").await().show();
        assertTrue(shown.contains("\"优惠券30元\"") && shown.contains("\"未使用\""));
        assertTrue(host.tap("\"摇金\"").await().show().contains("\"摇金10.00元\""));
    }
}
