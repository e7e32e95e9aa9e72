/*
 * Robolectric tests of the city ranking opened from 我的 → tv_city_awards: a city's landlord board,
 * the empty 即将到期 tab, grabbing a seat, a refused second grab, and the prize-pool view seen by the
 * account 13800000001. Fixed phone numbers reuse existing accounts. Both grab tests start from
 * Server.newUser() because their first grab must succeed.
 */
package com.bridenia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;
import host.Server;

/** The city ranking and a city's landlord board, grab a city's landlord seat, the prize-pool ranking (VIP 1). */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    private static AppHost cityRanking(String phone) {
        return AppHost.signedIn(phone).tap("\"我的\"").await().tap("tv_city_awards").await();
    }

    @Test
    public void cityRankingAndACityBoard() {
        AppHost host = cityRanking("13800000002");
        assertEquals(CityRankingActivity.class, host.top().getClass());
        assertTrue(host.show().contains("\"北京\""));
        host.tap("\"北京\"").await();
        String board = host.show();
        // The board dump is passed as the assertion message, so a failure prints what was on
        // screen.
        assertTrue(board, board.contains("北京地主榜") && board.contains("抢地主时间") && board.contains("候选人"));
    }

    @Test
    public void noCityEndsItsTermSoon() {
        AppHost host = cityRanking("13800000002").tap("\"即将到期\"").await();
        assertTrue(host.show().contains("暂无数据"));
    }

    @Test
    public void grabALandlordSeat() throws Exception {
        AppHost host = AppHost.signedIn(Server.newUser()).tap("\"我的\"").await();
        // The invitation code is read on 我的 before leaving it, because the grab in 上海 is checked
        // by the "ID <code>" line it adds to the board.
        String invite = ((TextView) host.find("tv_invitation_code")).getText().toString();
        host.tap("tv_city_awards").await().tap("\"上海\"").await();
        // Earlier toasts are drained so that only the grab's toast is compared.
        host.newToasts();
        host.tap("tv_rob_laird").await();
        assertEquals("[抢地主成功]", host.newToasts().toString());
        assertTrue(host.show().contains("ID " + invite));
    }

    @Test
    public void aSecondGrabIsRefused() throws Exception {
        // The first grab happens inside this chain. Its toast is drained on the next line, and
        // only the refusal of the second grab is asserted.
        AppHost host = cityRanking(Server.newUser()).tap("\"广州\"").await().tap("tv_rob_laird").await();
        host.newToasts();
        host.tap("tv_rob_laird").await();
        assertEquals("[您已是广州土豪，不能重复抢]", host.newToasts().toString());
    }

    @Test
    public void prizePoolRankingForVip1() {
        AppHost host = cityRanking("13800000001");
        String month = host.show();
        // Prize amounts are compared as displayed strings such as "8800.0", so a change in number
        // formatting fails this test even when the value is unchanged.
        assertTrue(month, month.contains("本月奖池排行") && month.contains("\"当前奖金\"") && month.contains("\"8800.0\"") && month.contains("\"运营中心\""));
        host.tap("\"上月\"").await();
        String last = host.show();
        assertTrue(last, last.contains("上月王者榜") && last.contains("\"王者奖金\"") && last.contains("\"12600.0\""));
    }
}
