/*
 * Robolectric tests of the repayment plan list and the screen for adding a plan. plans() builds
 * the server state directly: a new user with a bound card and one plan per argument, each
 * optionally moved on by a Plan/ call. It then opens the list through IntentManager. The token and
 * the last plan's pid are kept in fields, so a test can act on the server behind the screen's back
 * or query it afterwards. Form-validation tests chain taps without awaits and compare the whole
 * sequence of toasts.
 */
package com.bridenia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bridenia.IntentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.LocalDate;

import host.AppHost;
import host.Server;

/** The repayment plans (信用卡管家): browse, create, start, cancel, repay one period, its cycles. */
@RunWith(RobolectricTestRunner.class)
public class RepaymentPlanActivityTest {
    /**
     * Both fields are set by plans(). pid holds only the last plan created, which is the one the
     * single-plan tests act on.
     */
    private String token, pid;

    /** A user with a bound credit card and a plan of 1000 (100 a period) per op ("" to start, "opPlan", "delPlan"), on the list. */
    private AppHost plans(String... ops) throws IOException {
        // All dates are today. That is why both date pickers can be confirmed unmoved, and why the
        // date filter is expected to show today.
        String phone = Server.newUser(), paid = Server.creditCard(phone), today = LocalDate.now().toString();
        token = Server.signIn(phone);
        for (String op : ops) {
            // A wait of 1000 with a principal of 100 gives ten periods, which the list shows as
            // 周期：0/10.
            pid = Server.call("Plan/addPlan", "token", token, "paid", paid, "wait", "1000", "principal", "100", "stilltime", today,
                    "totime", today).getAsJsonObject("data").get("pid").getAsString();
            // An empty op leaves the plan as created, the state in which the list offers 开始计划.
            if (!op.isEmpty()) Server.call("Plan/" + op, "token", token, "pid", pid);
        }
        AppHost host = AppHost.signedIn(phone);
        // The list is opened from the signed-in activity rather than by taps. await and newToasts
        // then discard whatever the list raised while loading.
        IntentManager.toRepaymentPlanActivity(host.top());
        host.await().newToasts();
        return host;
    }

    private static AppHost add(AppHost host) {
        return host.tap("topbar_right_icon").await(); // the "+" icon
    }

    private static String text(AppHost host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void browseMyPlansByStatusAndDate() throws IOException {
        AppHost host = plans("opPlan", "delPlan");
        assertTrue(host.show().contains("\"一键还款\"") && host.show().contains("\"已取消\""));
        // The state filter is opened without awaiting, and only the reload after the choice is
        // awaited.
        host.tap("ll_select_state").tap("\"进行中\"").await();
        assertTrue(host.show().contains("\"一键还款\"") && !host.show().contains("\"已取消\""));
        host.tap("ll_select_date").tap("\"确定\"").await();
        assertEquals(LocalDate.now().toString(), text(host, "tv_select_start_date"));
        assertTrue(host.show().contains("\"周期：0/10\""));
    }

    @Test
    public void createAndStartAPlan() throws IOException {
        AppHost host = add(plans());
        // cb_select picks the bound card, and both date pickers are confirmed at their defaults.
        host.tap("cb_select").tap("ll_select_data").tap("\"确定\"").tap("ll_select_end").tap("\"确定\"")
                .type("et_input_plan", "1000").tap("rb_capital_ten");
        // The count and fee ranges are compared as formatted strings, so they pin both the app's
        // rules for the range and its number format.
        assertEquals("10~20次", text(host, "tv_repayment_cout"));
        assertEquals("16.0~26.0元", text(host, "tv_fee_money"));
        host.tap("stv_ordain_plan").await().await();
        assertEquals("[计划已生成]", host.newToasts().toString());
        assertTrue(host.show().contains("\"计划金额：1000.0\"") && host.show().contains("\"招商银行     尾号5678\""));
        host.tap("stv_definite").await();
        assertEquals(RepaymentPlanActivity.class, host.top().getClass());
        assertEquals("[计划已开始]", host.newToasts().toString());
        // the list's own reload may be dropped: closing the add screen disposes every request in flight (ResultManager)
        assertEquals(3, Server.json("Plan/planList", "token", token).getAsJsonObject("data").getAsJsonArray("data").get(0)
                .getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void newPlanChecksCardDatesAndAmountInTurn() throws IOException {
        AppHost host = add(plans());
        // Each tap of stv_ordain_plan comes with one more field filled. The five toasts therefore
        // trace the order of the checks: card, start date, end date, then the amount, which is
        // refused both when empty and when 0.
        host.tap("stv_ordain_plan").tap("cb_select").tap("stv_ordain_plan").tap("ll_select_data").tap("\"确定\"").tap("stv_ordain_plan")
                .tap("ll_select_end").tap("\"确定\"").tap("stv_ordain_plan").type("et_input_plan", "0").tap("stv_ordain_plan");
        assertEquals("[请选择还款计划, 请选择开始日期, 请选择结束日期, 请输入还款金额, 请输入还款金额]", host.newToasts().toString());
    }

    @Test
    public void aLoneDecimalPointIsNoAmount() throws IOException {
        AppHost host = add(plans());
        // A lone "." counts as no amount, so the repayment count reads 0次 rather than failing.
        host.type("et_input_plan", ".").tap("rb_capital_ten");
        assertEquals("0次", text(host, "tv_repayment_cout"));
        // Submitting with "." gives 请输入还款金额, and rb_custom then adds 还款金额必须大于0, so both checks
        // treat the point as no amount.
        host.tap("cb_select").tap("ll_select_data").tap("\"确定\"").tap("ll_select_end").tap("\"确定\"").tap("stv_ordain_plan").tap("rb_custom");
        assertEquals("[请输入还款金额, 还款金额必须大于0]", host.newToasts().toString());
    }

    @Test
    public void customPrincipalNeedsAnAmountFirst() throws IOException {
        AppHost host = add(plans());
        // rb_custom is tried three times: with no amount, with 0, and with 100. In the last case
        // the dialog is confirmed with no principal and gives 请输入本金.
        host.tap("rb_custom").type("et_input_plan", "0").tap("rb_custom").type("et_input_plan", "100").tap("rb_custom").tap("\"确定\"");
        assertEquals("[请先输入还款金额, 还款金额必须大于0, 请输入本金]", host.newToasts().toString());
    }

    @Test
    public void startAPlanFromTheList() throws IOException {
        AppHost host = plans("");
        host.tap("\"开始计划\"").await();
        assertEquals("[计划已开始]", host.newToasts().toString());
        assertTrue(host.show().contains("\"一键还款\""));
    }

    @Test
    public void cancelAPlan() throws IOException {
        AppHost host = plans("opPlan");
        host.tap("\"取消计划\"").await();
        assertEquals("[计划已取消]", host.newToasts().toString());
        assertTrue(host.show().contains("\"已取消\"") && !host.show().contains("\"一键还款\""));
    }

    @Test
    public void repayOnePeriodWithOneTap() throws IOException {
        AppHost host = plans("opPlan");
        // No await is made after opening 一键还款, since the period amount is expected on screen at
        // once.
        host.tap("\"一键还款\"");
        assertTrue(host.show().contains("\"本期还款：¥100.0\""));
        host.tap("ll_next").await();
        assertEquals("一键还款", host.top().getIntent().getStringExtra("title"));
        // The repayment URL must end with an order number built from the pid kept by plans().
        assertTrue(host.top().getIntent().getStringExtra("url").endsWith("?no=R" + pid + "N1&action=repayment"));
    }

    @Test
    public void repayingAPlanCancelledElsewhereIsRefused() throws IOException {
        AppHost host = plans("opPlan");
        host.tap("\"一键还款\"");
        // The plan is cancelled on the server while the dialog is open, so ll_next is still
        // offered and the refusal has to come from the server.
        Server.call("Plan/delPlan", "token", token, "pid", pid);
        host.tap("ll_next").await();
        assertEquals("[计划未在进行中]", host.newToasts().toString());
        assertEquals(RepaymentPlanActivity.class, host.top().getClass());
    }

    @Test
    public void aPlansRepaymentCycles() throws IOException {
        AppHost host = plans("opPlan");
        host.tap("tv_day_num").await();
        // The first cycle's amount, ¥101.6 against a principal of 100, and its 待扣款 state are
        // pinned as displayed.
        assertTrue(host.show().contains("\"第1期\"") && host.show().contains("\"¥101.6\"") && host.show().contains("\"待扣款\""));
    }
}
