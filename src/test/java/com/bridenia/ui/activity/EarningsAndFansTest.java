package com.bridenia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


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
    public void fansShowTheNewestDirectReferral() throws Exception {
        String fan = Server.newUser();
        AppHost host = AppHost.signedIn("13800000002").tap("\"我的\"").await().tap("tv_choice_fans").await();
        String fans = host.show();
        assertTrue(fans, fans.contains("直推") && fans.contains(fan.substring(0, 3) + "****" + fan.substring(7)));
        host.tap("\"付费用户0人\"").await();
        assertTrue(host.show().contains("暂无数据"));
    }
}
