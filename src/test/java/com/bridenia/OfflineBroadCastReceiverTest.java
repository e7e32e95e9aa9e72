/*
 * Drives the app end to end against the test server to check three dialogs that server responses
 * trigger. A session made stale by closing the account elsewhere sends the user back to login. An
 * update URL set on the server prompts a download that opens an outside chooser carrying that URL.
 * A coupon that needs authorisation opens a web screen on the OAuth authorize page, with the
 * stored user id as the state.
 */
package com.bridenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bridenia.ui.activity.LoginActivity;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import common.utils.SPUtils;
import host.AppHost;
import host.Server;

/** Server codes turned into dialogs (ResultManager, this receiver): code 300, code 100, code 301. */
@RunWith(RobolectricTestRunner.class)
public class OfflineBroadCastReceiverTest {

    @Test
    public void expiredSessionLeadsBackToLogin() throws IOException {
        String phone = Server.newUser();
        AppHost host = AppHost.signedIn(phone);
        // The account is closed using a separate sign-in token, so the host's own session goes
        // stale and the next screen load meets the expired-session response.
        Server.call("User/userCancel", "token", Server.signIn(phone)); // the account is closed on another phone
        host.tap("\"我的\"").await();
        assertTrue(host.show().contains("登录失效，请重新登录"));
        host.tap("\"确定\"").await();
        assertEquals(LoginActivity.class, host.top().getClass());
    }

    @Test
    public void newVersionOffersItsDownload() throws IOException {
        String url = "https://app.shop.example/download/zxg-2.2.0.apk";
        Server.call("Admin/update", "url", url);
        try {
            // Stored before start() so the cold start sees the protocol as already agreed.
            SPUtils.putBoolean(AppHost.app(), "agree_protocol", true);
            AppHost host = new AppHost().start().await();
            assertTrue(host.show().contains("检测到新版本，请前往下载~"));
            // The update dialog must come without any toast.
            assertTrue(host.newToasts().isEmpty());
            host.tap("\"去下载\"");
            // The download leaves the app, so it is recorded in host.outside; the first entry is a
            // chooser that wraps the intent carrying the URL.
            Intent chooser = host.outside.get(0);
            assertEquals(url, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
        } finally {
            // Cleared in finally so later tests on the same server see no update dialog, even when
            // an assertion above fails.
            Server.call("Admin/update", "url", "");
        }
    }

    @Test
    public void taobaoAuthorisationOpensTheOAuthPage() throws IOException {
        AppHost host = AppHost.signedIn(Server.newUser()).tap("\"摇购\"").await().tap("\"优惠券\"").await().tap("tv_goods_des #1").await();
        host.tap("tv_receive_coupon").await();
        assertTrue(host.show().contains("需要淘宝授权"));
        host.tap("\"确定\"").await();
        assertEquals("授权", host.top().getIntent().getStringExtra("title"));
        assertTrue(host.top().getIntent().getStringExtra("url").startsWith("https://oauth.m.taobao.com/authorize?"));
        // The state parameter must equal the user id stored under TAG_UID, or -1 when it is
        // absent.
        assertTrue(host.top().getIntent().getStringExtra("url").endsWith("&state=" + SPUtils.getInt(host.top(), "TAG_UID", -1)));
    }
}
