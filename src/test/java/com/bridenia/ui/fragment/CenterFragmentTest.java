/*
 * Robolectric tests that open single fragments directly in the host. CenterFragment is shown for a
 * new user with the user's level and phone, and its entries open the landlord and spread screens
 * and log out. HomeNewFragment only shows its title.
 */
package com.bridenia.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bridenia.ui.activity.LairdActivity;
import com.bridenia.ui.activity.LoginActivity;
import com.bridenia.ui.activity.MySpreadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import host.AppHost;
import host.Server;

/** The old "me" page (CenterFragment) and its entries, and the new home placeholder (HomeNewFragment). */
@RunWith(RobolectricTestRunner.class)
public class CenterFragmentTest {

    @Test
    public void centerShowsMeAndOpensItsEntries() throws IOException {
        String phone = Server.newUser();
        AppHost host = AppHost.signedIn(phone).open(CenterFragment.newInstance()).await();
        assertTrue(host.show().contains("\"普通会员V1\"") && host.show().contains("\"" + phone + "\""));
        host.tap("tv_host").await();
        assertEquals(LairdActivity.class, host.top().getClass());
        // Returns to the fragment before the next entry is tapped.
        host.back();
        host.tap("my_spread").await();
        assertEquals(MySpreadActivity.class, host.top().getClass());
        host.back().await();
        // Drains earlier toasts so that only the logout toast is compared.
        host.newToasts();
        host.tap("tv_exit_login").await();
        assertEquals("[退出成功]", host.newToasts().toString());
        assertEquals(LoginActivity.class, host.top().getClass());
    }

    @Test
    public void newHomeIsATitledPlaceholder() {
        // No await is made: the title is checked as soon as the fragment is opened.
        AppHost host = AppHost.signedIn("13800000002").open(HomeNewFragment.newInstance());
        assertTrue(host.show().contains("\"首页\""));
    }
}
