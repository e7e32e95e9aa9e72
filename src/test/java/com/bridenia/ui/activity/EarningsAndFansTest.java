/*
 * Checks the earnings ledgers and the fan list reached from the 我的 tab. A preset account shows a
 * date range ending today, with one record's detail. A 摇购 win is produced live by three new users
 * filling a group, and its record detail must match the list amount. The preset account lists the
 * newest user as a masked direct referral. A new user sees empty ledgers and fans, and an end date
 * before the start date is refused.
 */
package com.bridenia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;
import host.Server;

/** 智选 earnings and a record, 摇购 earnings and a record, my fans. */
@RunWith(RobolectricTestRunner.class)
public class EarningsAndFansTest {

    @Test
    public void choiceEarningsForADateRangeAndOneRecord() {
        // This preset account is expected to already hold a 30.0 earning on the server.
        AppHost host = AppHost.signedIn("13800000002").tap("\"我的\"").await().tap("tv_choice_earnings").await();
        // Picking today's day of month as the end date closes the range, after which the list
        // replaces the picker.
        host.tap("\"结束时间\"").await().tap("\"" + java.time.LocalDate.now().getDayOfMonth() + "\"").await();
        String list = host.show();
        assertTrue(list, list.contains("信用卡申请收益") && list.contains("+30.0") && list.contains("累计收益") && !list.contains("结束时间"));
        host.tap("\"+30.0\"").await();
        String detail = host.show();
        assertTrue(detail, detail.contains("智选收益明细") && detail.contains("\"¥30\"") && detail.contains("\"可提现\"")
                && detail.contains("\"PR") && detail.contains("\"小明\"") && detail.contains("\"ZX0002\""));
    }

    @Test
    public void yaogouEarningsAfterAWinAndOneRecord() throws Exception {
        // three new users fill the 3-person group of a goods no other test joins; the draw comes 5 s after it is full
        String[] phones = {Server.newUser(), Server.newUser(), Server.newUser()};
        for (String phone : phones) Server.join(phone, 10, 3);
        String winner = null;
        // Polls every 500 ms for up to 30 rounds, about 15 s, and the member whose profit list
        // turns non-empty is the winner.
        for (int wait = 0; winner == null && wait < 30; wait++) {
            Thread.sleep(500);
            for (String phone : phones) {
                JsonObject profit = Server.call("Index/yagoProfit", "token", Server.signIn(phone));
                if (profit.getAsJsonObject("data").getAsJsonArray("data").size() > 0) winner = phone;
            }
        }
        Server.drawSeen(winner);
        AppHost host = AppHost.signedIn(winner).tap("\"我的\"").await().tap("tv_yg_earnings").await();
        assertTrue(host.show(), host.show().contains("摇金收益"));
        // The row's amount is kept so it can be compared with the detail screen.
        String earning = ((TextView) host.find("tv_money")).getText().toString();
        host.tap("\"摇金收益\"").await();
        String detail = host.show();
        assertTrue(detail, detail.contains("摇购收益明细") && detail.contains("\"可提现\"") && detail.contains("\"新用户\"") && detail.contains("\"Y"));
        // the detail's 收益 is the row's earning
        assertEquals(detail, Double.parseDouble(earning), Double.parseDouble(((SuperTextView) host.find("stv_money")).getRightString().substring(1)), 0);
    }

    @Test
    public void fansShowTheNewestDirectReferral() throws Exception {
        String fan = Server.newUser();
        AppHost host = AppHost.signedIn("13800000002").tap("\"我的\"").await().tap("tv_choice_fans").await();
        String fans = host.show();
        // The user created above must appear as a direct referral, with only the first three and
        // last four digits of the phone shown.
        assertTrue(fans, fans.contains("直推") && fans.contains(fan.substring(0, 3) + "****" + fan.substring(7)));
        // There are no paying fans, so this tab shows the empty view.
        host.tap("\"付费用户0人\"").await();
        assertTrue(host.show().contains("暂无数据"));
    }

    @Test
    public void aNewUserHasEmptyLedgersAndFansAndAReversedRangeIsRefused() throws Exception {
        AppHost host = AppHost.signedIn(Server.newUser()).tap("\"我的\"").await().tap("tv_choice_earnings").await();
        assertTrue(host.show().contains("暂无数据"));
        host.newToasts();
        // Going back two months and picking day 1 as the end date puts it before the start date.
        host.tap("\"结束时间\"").await().tap("\"上个月\"").tap("\"上个月\"").tap("\"1\"").await();
        assertEquals("[开始时间不能大于结束时间]", host.newToasts().toString());
        // the user looks at the screen each back leads to before going on (the closed screen is gone by then)
        host.back().await().tap("tv_yg_earnings").await();
        assertTrue(host.show().contains("暂无数据"));
        host.back().await().tap("tv_choice_fans").await();
        String fans = host.show();
        assertTrue(fans, fans.contains("直推0人") && fans.contains("暂无数据"));
    }
}
