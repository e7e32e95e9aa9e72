/*
 * Reaches the real-name verification screen the way a user does, from the balance row of a new
 * account, then checks three outcomes. A complete form with the right login password verifies the
 * name and moves on to the payout account screen showing it. An empty name and an impossible ID
 * number are stopped with toasts. A wrong login password is refused by the server and the screen
 * stays open.
 */
package com.bridenia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;
import host.Server;

/** Real-name verification, opened from 余额提现 by a user without a real name. */
@RunWith(RobolectricTestRunner.class)
public class AutonymApproveActivityTest {

    private static AppHost autonymApprove() throws Exception {
        // A fresh user has no real name, so tapping the balance row opens verification instead of
        // a withdrawal.
        AppHost host = AppHost.signedIn(Server.newUser()).tap("\"我的\"").await().tap("tv_blance").await().tap("rl_balance_item").await();
        assertEquals(AutonymApproveActivity.class, host.top().getClass());
        return host;
    }

    private static AppHost filledIn(String password) throws Exception {
        AppHost host = autonymApprove().type("et_forgot_name", "张三").type("et_card_id", "110105198001010016");
        host.tap("stv_upload_front").tap("stv_upload_verso"); // the camera app answers each with a photo
        // The closing newToasts() drains earlier toasts, so each test compares only the toasts its
        // save produces.
        host.type("et_logov", Server.captcha()).type("et_login_psd", password).newToasts();
        return host;
    }

    @Test
    public void verifiedNameGoesOnToThePayoutAccount() throws Exception {
        AppHost host = filledIn("123456").tap("stv_save").await();
        assertEquals("[实名认证成功]", host.newToasts().toString());
        assertEquals(CollectionAccountActivity.class, host.top().getClass());
        assertTrue(host.show().contains("tv_user_name AppCompatTextView \"张三\""));
    }

    @Test
    public void emptyNameAndImpossibleBirthDateAreCaughtOnTheScreen() throws Exception {
        AppHost host = autonymApprove();
        host.newToasts();
        host.tap("stv_save");
        // The first tap, with the fields empty, gives the name toast. This ID number holds the
        // birth date 19900230, a day February lacks, and gives the second toast.
        host.type("et_forgot_name", "张三").type("et_card_id", "110105199002300010").tap("stv_save").await();
        assertEquals("[请输入真实姓名, 身份证号码错误，请重新输入]", host.newToasts().toString());
    }

    @Test
    public void wrongLoginPasswordIsRefusedByTheServer() throws Exception {
        AppHost host = filledIn("654321").tap("stv_save").await();
        assertEquals("[登录密码错误]", host.newToasts().toString());
        assertEquals(AutonymApproveActivity.class, host.top().getClass());
    }
}
