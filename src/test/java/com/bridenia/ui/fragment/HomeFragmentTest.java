/*
 * Robolectric tests of HomeFragment opened directly for a signed-in user: its notice, its tiles,
 * its plans in progress, and the screens the tiles open. Tests that need specific data build it on
 * the server first, either as a started plan or as a chain of referrals linked by invitation
 * codes. invite() reads a user's code from User/userInfo.
 */
package com.bridenia.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bridenia.ui.activity.MotionCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.LocalDate;

import host.AppHost;
import host.Server;

/** The loan home dashboard, and what its tiles start: earnings by type, my referrals, promote, loan and card pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private static AppHost home(String phone) {
        return AppHost.signedIn(phone).open(HomeFragment.newInstance()).await();
    }

    private static String invite(String phone) throws IOException {
        // Signs in anew on each call, so it works for any phone, including users created moments
        // before.
        return Server.call("User/userInfo", "token", Server.signIn(phone)).getAsJsonObject("data").get("invite").getAsString();
    }

    @Test
    public void dashboardShowsNoticesTilesAndPlansInProgress() throws IOException {
        // The card is bound before the plan is added, because Plan/addPlan takes its paid value.
        String phone = Server.newUser(), paid = Server.creditCard(phone), token = Server.signIn(phone), today = LocalDate.now().toString();
        String pid = Server.call("Plan/addPlan", "token", token, "paid", paid, "wait", "500", "principal", "100", "stilltime", today,
                "totime", today).getAsJsonObject("data").get("pid").getAsString();
        // opPlan starts the plan so it is listed as in progress. 500 at 100 a period gives 周期：0/5.
        Server.call("Plan/opPlan", "token", token, "pid", pid);
        AppHost host = home(phone);
        assertTrue(host.show().contains("\"还款计划\"") && host.show().contains("\"抢地主\"") && host.show().contains("\"周期：0/5\""));
        // iv_one_plan is tapped without await, then ll_next opens the repayment page titled 一键还款.
        host.tap("iv_one_plan").tap("ll_next").await();
        assertEquals("一键还款", host.top().getIntent().getStringExtra("title"));
        host.back();
        host.tap("\"系统升级公告\"").await();
        assertEquals("系统消息", host.top().getIntent().getStringExtra("title"));
        // The notice opens the 系统消息 page for that message.
        assertTrue(host.top().getIntent().getStringExtra("url").endsWith("/Message/messInfo?mid=1"));
    }

    @Test
    public void earningsByType() {
        AppHost host = home("13800000002").tap("ll_profit_particulars").await();
        // 33.3 is the total for the fixed account 13800000002. Filtering to 一键还款收益 leaves 3.3 and
        // hides the other type.
        assertEquals("33.3", ((TextView) host.find("tv_count")).getText().toString());
        assertTrue(host.show().contains("\"信用卡申请收益\"") && host.show().contains("\"一键还款收益\""));
        host.tap("ll_select_state").tap("\"一键还款收益\"").await();
        assertTrue(host.show().contains("\"3.3\"") && !host.show().contains("\"信用卡申请收益\""));
    }

    @Test
    public void myReferralsDirectAndIndirect() throws IOException {
        // Three users form a chain: direct registers with phone's code, and indirect with direct's
        // code. That gives phone one direct and one indirect referral.
        String phone = Server.newUser(), direct = Server.newUser(invite(phone)), indirect = Server.newUser(invite(direct));
        AppHost host = home(phone).tap("ll_my_spread").await();
        assertEquals("1", ((TextView) host.find("tv_direct")).getText().toString());
        assertEquals("1", ((TextView) host.find("tv_indirect")).getText().toString());
        assertTrue(host.show().contains("\"ID " + invite(direct) + "\"") && host.show().contains("\"ID " + invite(indirect) + "\""));
        // The 间推 filter keeps only the indirect referral.
        host.tap("ll_spread_type").tap("\"间推\"").await();
        assertTrue(!host.show().contains("\"ID " + invite(direct) + "\"") && host.show().contains("\"ID " + invite(indirect) + "\""));
    }

    @Test
    public void promoteThroughMyInviteLink() throws IOException {
        String phone = Server.newUser();
        AppHost host = home(phone).tap("ll_spread").await();
        assertEquals("推广", host.top().getIntent().getStringExtra("title"));
        // The promote page receives the user's invitation code as its url extra.
        assertEquals(invite(phone), host.top().getIntent().getStringExtra("url"));
    }

    @Test
    public void loanAndCardRepaymentPages() {
        AppHost host = home("13800000002").tap("ll_loan_apply").await();
        assertEquals(MotionCardActivity.class, host.top().getClass());
        assertTrue(host.show().contains("\"贷款申请\""));
        // Returns to the home fragment before the card tile is tapped.
        host.back();
        host.tap("banker_card").await();
        assertTrue(host.show().contains("\"信用卡还款\""));
    }
}
