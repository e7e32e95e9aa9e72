package com.bridenia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;
import host.Server;

/** J45 智选 earnings and a record, J46 摇购 earnings and a record, J47 my fans. */
@RunWith(RobolectricTestRunner.class)
public class EarningsAndFansTest {

    @Test
    public void choiceEarningsForADateRangeAndOneRecord() {
        AppHost host = AppHost.signedIn("13800000002").tap("\"我的\"").await().tap("tv_choice_earnings").await();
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
        // three people on other phones fill a 3-person group; the draw comes 5 s after it is full
        String[] phones = {Server.newUser(), Server.newUser(), Server.newUser()}, tokens = new String[3];
        String yoid = null;
        for (int i = 0; i < 3; i++) {
            tokens[i] = Server.call("Login/token").get("data").getAsString();
            Server.call("Login/login", "token", tokens[i], "phone", phones[i], "passwd", "123456");
            Server.call("Ygoods/newWelfare", "token", tokens[i], "type", "1");
        }
        for (int ygid = 1; yoid == null && ygid < 20; ygid++) {
            JsonObject group = Server.call("Ygoactive/yagoList", "token", tokens[0], "ygid", "" + ygid, "pnum", "3");
            if (group.get("code").getAsInt() == 200 && group.getAsJsonObject("data").getAsJsonArray("list").size() == 0) {
                yoid = group.getAsJsonObject("data").getAsJsonObject("order").get("yoid").getAsString();
            }
        }
        for (String token : tokens) Server.call("Ygoactive/participate", "token", token, "yoid", yoid, "stype", "1");
        String winner = null;
        for (int wait = 0; winner == null && wait < 30; wait++) {
            Thread.sleep(500);
            for (int i = 0; i < 3; i++) {
                JsonObject profit = Server.call("Index/yagoProfit", "token", tokens[i]);
                if (profit.getAsJsonObject("data").getAsJsonArray("data").size() > 0) winner = phones[i];
            }
        }
        AppHost host = AppHost.signedIn(winner).tap("\"我的\"").await().tap("tv_yg_earnings").await();
        assertTrue(host.show(), host.show().contains("摇金收益"));
        host.tap("\"摇金收益\"").await();
        String detail = host.show();
        assertTrue(detail, detail.contains("摇购收益明细") && detail.contains("\"可提现\"") && detail.contains("\"新用户\"") && detail.contains("\"Y"));
    }

    @Test
    public void fansShowTheNewestDirectReferral() throws Exception {
        String fan = Server.newUser();
        AppHost host = AppHost.signedIn("13800000002").tap("\"我的\"").await().tap("tv_choice_fans").await();
        String fans = host.show();
        assertTrue(fans, fans.contains("直推") && fans.contains(fan.substring(0, 3) + "****" + fan.substring(7)));
        host.tap("\"付费用户0人\"").await();
        assertTrue(host.show().contains("暂无数据"));
    }

    @Test
    public void aNewUserHasEmptyLedgersAndFansAndAReversedRangeIsRefused() throws Exception {
        AppHost host = AppHost.signedIn(Server.newUser()).tap("\"我的\"").await().tap("tv_choice_earnings").await();
        assertTrue(host.show().contains("暂无数据"));
        host.newToasts();
        host.tap("\"结束时间\"").await().tap("\"上个月\"").tap("\"上个月\"").tap("\"1\"").await();
        assertEquals("[开始时间不能大于结束时间]", host.newToasts().toString());
        host.back().tap("tv_yg_earnings").await();
        assertTrue(host.show().contains("暂无数据"));
        host.back().tap("tv_choice_fans").await().await();
        String fans = host.show();
        assertTrue(fans, fans.contains("直推0人") && fans.contains("暂无数据"));
    }
}
