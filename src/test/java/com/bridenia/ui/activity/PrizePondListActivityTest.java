/*
 * Opens HomeFragment for the existing account 13800000001, whose home lacks the 还款计划 tile. It
 * follows the 奖池 tile to the prize pool list, then taps stv_see into PrizePondActivity, checking
 * the tier, participation status and pool total shown.
 */
package com.bridenia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bridenia.ui.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

/** Prize pools and one pool, from the VIP home's 奖池 tile. */
@RunWith(RobolectricTestRunner.class)
public class PrizePondListActivityTest {

    @Test
    public void prizePoolsAndOnePool() {
        AppHost host = AppHost.signedIn("13800000001").open(HomeFragment.newInstance()).await();
        // The absence of 还款计划 marks the layout on which the 奖池 tile is tapped.
        assertFalse(host.show().contains("\"还款计划\""));
        host.tap("\"奖池\"").await();
        // A pool this account has not joined is listed as 未参与 next to its referral tier.
        assertTrue(host.show().contains("\"推广1~500人付费会员\"") && host.show().contains("\"未参与\""));
        host.tap("stv_see").await();
        assertEquals(PrizePondActivity.class, host.top().getClass());
        assertTrue(host.show().contains("\"奖池总金额 :¥8800.0\"") && host.show().contains("\"推广1~500人\""));
    }
}
