/*
 * Claims welfare beans from the screen reached through the 摇购 tab's rl_left, then checks the toast
 * and the bean balance the server reports.
 */
package valletor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;
import host.Server;

/** Claim welfare beans, each welfare once. */
@RunWith(RobolectricTestRunner.class)
public class WelfareActivityTest {

    private static AppHost welfare(String phone) {
        return AppHost.signedIn(phone).tap("\"摇购\"").await().tap("rl_left").await();
    }

    @Test
    public void claimTheNewUserBeans() throws Exception {
        String phone = Server.newUser();
        AppHost host = welfare(phone);
        assertEquals(WelfareActivity.class, host.top().getClass());
        // Called before the tap so that the toast check after the tap concerns the claim.
        host.newToasts();
        host.tap("stv_btn #1").await();
        assertTrue(host.newToasts().contains("领取成功，获得20个摇豆"));
        assertEquals(20, Server.call("Ybean/detail", "token", Server.signIn(phone)).getAsJsonObject("data").get("now").getAsInt());
    }

    @Test
    public void eachWelfareOnceAndOnlyOpenOnes() throws Exception {
        String phone = Server.newUser();
        // Claims the type 1 welfare on the server before the screen opens, so the app's claim
        // through stv_btn #1 must be refused as already taken.
        Server.call("Ygoods/newWelfare", "token", Server.signIn(phone), "type", "1");
        AppHost host = welfare(phone);
        host.newToasts();
        host.tap("stv_btn #1").await();
        assertTrue(host.newToasts().contains("新人福利已领取过"));
        // stv_btn #4 is an activity that is not open yet; tapping it only gives a toast.
        host.tap("stv_btn #4").await();
        assertTrue(host.newToasts().contains("该活动即将开放"));
    }
}
