/*
 * Robolectric tests of first launch: the terms dialog, its agree and decline buttons and its
 * agreement link, plus ARouter navigation after agreeing. Agreeing stores agree_protocol in
 * preferences, and restart() checks that the stored flag skips the dialog on the next launch.
 */
package com.bridenia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bridenia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import common.utils.SPUtils;
import host.AppHost;
import valletor.ui.activity.CheckInActivity;

/** Accept the terms on first launch, the ZXG main tabs, and the app's ARouter routes. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void termsAgreedOnceThenTheMainScreen() {
        AppHost host = new AppHost().start().await();
        assertTrue(host.show().contains("服务协议和隐私政策"));
        host.tap("\"同意\"").await();
        assertTrue(SPUtils.getBoolean(host.top(), "agree_protocol", false));
        assertEquals(MainActivity.class, host.top().getClass());
        String tabs = host.show();
        // The main tabs must include 智选, 摇购 and 我的, but not 订单.
        assertTrue(tabs.contains("\"智选\"") && tabs.contains("\"摇购\"") && tabs.contains("\"我的\"") && !tabs.contains("\"订单\""));

        // The second launch passes only if the agreement saved above survives restart().
        AppHost again = host.restart().await();
        assertEquals(MainActivity.class, again.top().getClass());
        assertFalse(again.show().contains("服务协议和隐私政策"));
    }

    @Test
    public void declinedTermsCloseTheApp() {
        AppHost host = new AppHost().start().await();
        host.tap("\"暂不使用\"");
        // Declining leaves no activity on top, and the flag stays unset.
        assertNull(host.top());
        assertFalse(SPUtils.getBoolean(AppHost.app(), "agree_protocol", false));
    }

    @Test
    public void agreementLinkOpensItsPage() {
        AppHost host = new AppHost().start().await();
        host.tap("\"《服务协议》\"");
        assertEquals("valletor.ui.WebViewActivity", host.top().getClass().getName());
        // The link opens the web page with the title 用户协议, even though its label reads 服务协议.
        assertEquals("用户协议", host.top().getIntent().getStringExtra("title"));
    }

    @Test
    public void appRoutesOpenTheirScreens() {
        AppHost host = new AppHost().start().await().tap("\"同意\"").await();
        // navigation() is called outside the host, so host.await() is needed before the new screen
        // is on top.
        ARouter.getInstance().build("/app/LoginActivity").navigation();
        host.await();
        assertEquals(LoginActivity.class, host.top().getClass());
        ARouter.getInstance().build("/valletor/CheckInActivity").navigation();
        host.await();
        assertEquals(CheckInActivity.class, host.top().getClass());
    }
}
