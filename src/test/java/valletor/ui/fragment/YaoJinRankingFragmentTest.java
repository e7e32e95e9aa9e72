/*
 * Fills group 6 with 3 new users and waits past the draw. It then checks the 摇金 ranking twice: for
 * that goods from its centre, and for all goods from the 摇购 tab.
 */
package valletor.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;
import host.Server;
import valletor.ui.activity.YjRankingsActivity;

/** The 摇金 ranking by day and month: one goods' from its 摇购 centre, all goods' from the 摇购 tab. */
@RunWith(RobolectricTestRunner.class)
public class YaoJinRankingFragmentTest {

    @Test
    public void rankingOfAGoodsAndOfAll() throws Exception {
        for (int i = 0; i < 3; i++) Server.join(Server.newUser(), 6, 3);
        // 6 seconds covers the 5-second delay after a group fills.
        Thread.sleep(6000);
        AppHost host = AppHost.signedIn(Server.newUser()).tap("\"摇购\"").await();
        host.tap("tv_goods_des #6").await().tap("ll_yg_center").await().tap("\"摇金排行榜\"").await();
        String day = host.show();
        assertTrue(day.contains("\"日榜\"") && day.contains("icon_medal AppCompatTextView \"1\"") && day.contains("\"新用户\"") && day.contains("\"¥30.00\""));
        assertEquals(day, host.tap("\"月榜\"").await().show());
        // Three backs leave the ranking, the centre and the detail, returning to the 摇购 tab, where
        // rl_right opens the ranking of all goods.
        host.back().back().back().await().tap("rl_right").await();
        assertEquals(YjRankingsActivity.class, host.top().getClass());
        assertTrue(host.show().contains("\"摇金排行榜\"") && host.show().contains("\"¥30.00\""));
    }
}
