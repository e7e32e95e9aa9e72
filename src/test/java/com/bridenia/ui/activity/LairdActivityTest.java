package com.bridenia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bridenia.IntentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import host.AppHost;
import host.Server;

/** The landlord list and grabbing a seat, the candidates for my seat and leaving it. */
@RunWith(RobolectricTestRunner.class)
public class LairdActivityTest {
    /** 北京's 土豪 seat that needs no referrals: someone else takes it first, so whoever grabs it next becomes a candidate. */
    private static final String SEAT = "103";

    private static AppHost landlords(String phone) throws IOException {
        Server.call("Landlord/robLand", "token", Server.signIn(Server.newUser()), "cid", SEAT);
        AppHost host = AppHost.signedIn(phone);
        IntentManager.toLairdActivity(host.top());
        return host.await().tap("ll_xc_store").tap("\"正序\"").await(); // the seats needing fewest referrals first
    }

    @Test
    public void grabATakenSeat() throws IOException {
        AppHost host = landlords(Server.newUser());
        assertTrue(host.show().contains("\"北京土豪\""));
        host.newToasts();
        host.tap("iv_icon").await();
        assertEquals("[已进入候选，到期后按推广人数接任]", host.newToasts().toString());
        host.tap("iv_icon").await();
        assertEquals(CandidacyActivity.class, host.top().getClass());
    }

    @Test
    public void candidatesForMySeatAndLeaving() throws IOException {
        String phone = Server.newUser(), token = Server.signIn(phone);
        AppHost host = landlords(phone);
        Server.call("Landlord/robLand", "token", token, "cid", SEAT);
        host.tap("ll_xc_store").tap("\"正序\"").await().tap("iv_icon").await();
        assertTrue(host.show().contains("\"候选区\"") && host.show().contains("\"新用户\""));
        host.newToasts();
        host.tap("stv_exit_btn").await();
        assertEquals("[已退出候选]", host.newToasts().toString());
        assertEquals(LairdActivity.class, host.top().getClass());
        assertEquals(0, Server.call("Landlord/landList", "token", token).getAsJsonObject("data").get("cllid").getAsInt());
    }
}
