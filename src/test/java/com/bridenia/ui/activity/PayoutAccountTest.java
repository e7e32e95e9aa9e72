/*
 * Tests the payout account screens reached from the balance screen (tv_blance). balance() first
 * verifies the user's real name as 李四 through direct server calls with a separate token, then
 * signs in the app and opens the balance screen. The tests add a payout bank card and bind an
 * Alipay account whose name must match the verified name. They also check the on-screen validation
 * for each form.
 */
package com.bridenia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;
import host.Server;

/** Add the payout bank account, bind the Alipay account: from 余额提现, for a user with a real name. */
@RunWith(RobolectricTestRunner.class)
public class PayoutAccountTest {

    /** A user verified under the name 李四 (on another phone), on the balance screen. */
    private static AppHost balance(String phone) throws Exception {
        // The fresh token is passed to Login/login, then reused for the captcha and for
        // User/Authentic.
        String token = Server.call("Login/token").get("data").getAsString();
        Server.call("Login/login", "phone", phone, "passwd", "123456", "token", token);
        // The captcha text is taken from the mess field of Login/captcha and sent back unchanged.
        JsonObject verified = Server.call("User/Authentic", "token", token, "captcha", Server.call("Login/captcha", "token", token).get("mess").getAsString(),
                "name", "李四", "id", "110105198001010016", "passwd", "123456", "id_img1", "AAAA", "id_img2", "AAAA");
        // Verification has to succeed here; otherwise each test below would fail later for an
        // unrelated reason.
        assertEquals(200, verified.get("code").getAsInt());
        AppHost host = AppHost.signedIn(phone).tap("\"我的\"").await().tap("tv_blance").await();
        host.newToasts();
        return host;
    }

    @Test
    public void payoutCardIsAddedWithTheChosenBank() throws Exception {
        AppHost host = balance(Server.newUser()).tap("rl_balance_item").await();
        // The account holder shown is the verified name, not a typed one.
        assertTrue(host.show().contains("tv_user_name AppCompatTextView \"李四\""));
        host.type("et_input_bank", "6222020200112233446").tap("stv_select_open").await();
        // Right after the bank list opens no iv_yet view may be present; a bank is tapped only
        // after this.
        assertFalse(host.show(), host.show().contains("iv_yet"));
        host.tap("\"招商银行\"");
        host.type("et_open_address", "北京市朝阳区").type("et_bank_website", "朝阳支行").type("et_obligate_phone", "13912345678");
        host.tap("tv_modify_account").await();
        assertEquals("[收款账户添加成功]", host.newToasts().toString());
        host.back().await().tap("tv_blance").await();
        String screen = host.show();
        // Returning to the balance screen and reading the bank and full card number confirms the
        // card was stored.
        assertTrue(screen, screen.contains("\"招商银行\"") && screen.contains("\"6222020200112233446\""));
    }

    @Test
    public void invalidCardAndNoBankAreCaughtOnTheScreen() throws Exception {
        AppHost host = balance(Server.newUser()).tap("rl_balance_item").await();
        host.type("et_input_bank", "6222020200112233445").tap("tv_modify_account");
        // The two numbers differ only in the last digit; the first is refused for its format, the
        // second passes and then fails for lacking a bank.
        host.type("et_input_bank", "6222020200112233446").tap("tv_modify_account");
        assertEquals("[银行卡号格式有误，请输入正确的银行卡号, 请选择开户行]", host.newToasts().toString());
    }

    @Test
    public void alipayAccountIsBoundAndChosenForWithdrawal() throws Exception {
        String phone = Server.newUser();
        AppHost host = balance(phone).tap("rl_alipay_item").await();
        host.type("edt_name", "李四").type("edt_account", "lisi@example.com").tap("sBtn_save").await();
        assertEquals("[支付宝绑定成功]", host.newToasts().toString());
        String screen = host.show();
        assertTrue(screen, screen.contains("tv_alipay_name AppCompatTextView \"李四\"") && screen.contains("\"lisi@example.com\""));
        JsonObject me = Server.call("Login/login", "phone", phone, "passwd", "123456").getAsJsonObject("data");
        // The server stores the Alipay name and account as aliname and aliphone.
        assertEquals("李四 lisi@example.com", me.get("aliname").getAsString() + " " + me.get("aliphone").getAsString());
        host.tap("rl_alipay_item").await().type("edt_name", "王五").type("edt_account", "wangwu@example.com").tap("sBtn_save").await();
        // A second binding under 王五 is refused because it differs from the verified name 李四.
        assertEquals("[支付宝姓名须与实名认证姓名一致]", host.newToasts().toString());
        // Backing out shows the earlier binding, 李四, still in place.
        assertTrue(host.back().await().show().contains("tv_alipay_name AppCompatTextView \"李四\""));
    }

    @Test
    public void alipayNameAndAccountAreNeeded() throws Exception {
        AppHost host = balance(Server.newUser()).tap("rl_alipay_item").await();
        host.tap("sBtn_save");
        host.type("edt_name", "李四").tap("sBtn_save");
        // Neither tap awaits; each empty field is reported in turn, name first.
        assertEquals("[请输入支付宝认证的真实名字, 请输入支付宝账号]", host.newToasts().toString());
    }
}
