/*
 * Robolectric tests of the 我的 tab for a new user. Its screen dump is checked against the account
 * data the server returns on login, and tapping tv_copy puts the invitation code on the clipboard
 * with a toast.
 */
package com.bridenia.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;
import host.Server;

/** My account summary on the 我的 tab, copy my invitation code. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @Test
    public void myTabShowsTheAccountSummary() throws Exception {
        String phone = Server.newUser();
        String screen = AppHost.signedIn(phone).tap("\"我的\"").await().show();
        // Logs in through the API with password 123456 to read invite and bean, so this test needs
        // new users to have that password.
        JsonObject me = Server.call("Login/login", "phone", phone, "passwd", "123456").getAsJsonObject("data");
        assertTrue(screen, screen.contains("tv_name AppCompatTextView \"新用户\""));
        assertTrue(screen, screen.contains("tv_invitation_code AppCompatTextView \"" + me.get("invite").getAsString() + "\""));
        int bean = me.get("bean").getAsInt();
        // bean 0 shows 已签到; otherwise the tab offers 签到 +bean, for example "签到 +5" for bean 5.
        assertTrue(screen, screen.contains(bean == 0 ? "\"已签到\"" : "\"签到 +" + bean + "\""));
    }

    @Test
    public void invitationCodeIsCopiedToTheClipboard() throws Exception {
        AppHost host = AppHost.signedIn(Server.newUser()).tap("\"我的\"").await();
        // Drains earlier toasts so that only the copy toast is compared.
        host.newToasts();
        host.tap("tv_copy");
        assertEquals("[复制成功]", host.newToasts().toString());
        String code = ((TextView) host.find("tv_invitation_code")).getText().toString();
        // New invitation codes are expected to start with Y.
        assertTrue(code.startsWith("Y"));
        assertEquals(code, ((ClipboardManager) AppHost.app().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
    }
}
