/*
 * Tests the card wallet for users set up through the server. It covers listing credit cards, the
 * payout card and the second account, the real-name gate on adding a card, adding a credit card
 * through the form with SMS confirmation, form and code errors, unbinding and deleting, and
 * choosing a default card on the selection screen. Helpers create and confirm cards on the server
 * and read the card list back with Gson, so UI outcomes are checked against the server's own data.
 */
package com.bridenia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.bridenia.bean.BankCardBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;

import host.AppHost;
import host.Server;

/** The card wallet, add a credit card confirmed by SMS, delete or unbind a card, choose the default card. */
@RunWith(RobolectricTestRunner.class)
public class CardPackageActivityTest {

    private static AppHost wallet(String phone) {
        return AppHost.signedIn(phone).tap("\"我的\"").await().tap("tv_card").await();
    }

    /** A credit card added and confirmed at the backend. */
    private static void creditCard(String token, String phone, String cardno) throws IOException {
        // addCredit returns the new card's paid, which verifyBind needs together with the SMS code
        // sent to the phone to confirm the card.
        String paid = Server.call("User/addCredit", "token", token, "cardno", cardno, "bname", "招商银行", "name", "张三", "phone", phone,
                "quota", "50000", "bday", "5", "rday", "25").getAsJsonObject("data").get("paid").getAsString();
        Server.call("User/verifyBind", "token", token, "paid", paid, "sms", Server.sms(phone));
    }

    private static ArrayList<BankCardBean> cards(String token) throws IOException {
        // Reads page 1 of the credit card list; the TypeToken keeps BankCardBean as the element
        // type of the ArrayList that Gson builds.
        return new Gson().fromJson(Server.call("Index/pack", "token", token, "page", "1", "credit", "1").getAsJsonObject("data").get("data"),
                new TypeToken<ArrayList<BankCardBean>>() {}.getType());
    }

    /** Fills AddBank with a good credit card (bank picked from the list, both days picked) and taps next. */
    private static AppHost addCard(AppHost host, String phone) {
        // The await after stv_select_open lets the bank list load before the bank is picked.
        host.type("et_input_bank", "6225880112233441").tap("stv_select_open").await().tap("\"招商银行\"").type("et_bank_phone", phone);
        host.type("et_indate_date", "12/28").type("et_safety_code", "123").type("et_card_position", "50000");
        // Both day pickers are confirmed with their preset day.
        return host.tap("tv_select_bill_date").tap("\"确定\"").tap("tv_select_repayment_date").tap("\"确定\"").tap("stv_next").await();
    }

    @Test
    public void walletShowsCreditCardsPayoutCardAndAlipay() throws IOException {
        String phone = Server.newUser(), token = Server.realName(phone);
        creditCard(token, phone, "6225880112233441");
        Server.call("User/addDeposits", "token", token, "cardno", "6222020200112233446", "bname", "中国银行", "address", "北京市朝阳区",
                "dot", "望京支行", "phone", phone);
        Server.call("User/addalipay", "token", token, "aliname", "张三", "aliphone", "zhangsan@example.com");
        AppHost host = wallet(phone);
        // The credit card row shows the quota and the bill and repayment days given to addCredit,
        // with the number masked to its last four digits.
        shows(host, "招商银行", "**** **** **** 3441", "额度:50000元", "账单日:5号", "还款日:25号");
        shows(host.tap("\"收款卡\"").await(), "中国银行", "**** **** **** 3446", "zhangsan@example.com");
    }

    @Test
    public void withoutRealNameAddingACardAsksForItFirst() throws IOException {
        // Without a real name, the add buttons on both tabs open verification instead of the form.
        AppHost host = wallet(Server.newUser()).tap("ll_add_card");
        assertEquals(AutonymApproveActivity.class, host.top().getClass());
        host.back().await().tap("\"收款卡\"").await().tap("\"添加收款卡\"");
        assertEquals(AutonymApproveActivity.class, host.top().getClass());
    }

    @Test
    public void addCreditCardConfirmedBySms() throws IOException {
        String phone = Server.newUser();
        Server.realName(phone);
        // The real name is set on the server, but the card itself is added through the form.
        AppHost host = addCard(wallet(phone).tap("ll_add_card"), phone);
        shows(host, "已发送验证码至:" + phone);
        host.type("et_ssm_code", Server.sms(phone)).tap("stv_next").await();
        assertEquals(CardPackageActivity.class, host.top().getClass());
        assertTrue(host.newToasts().contains("银行卡绑定成功"));
        shows(host, "**** **** **** 3441", "额度:50000元");
    }

    @Test
    public void addBankChecksTheFormAndVerifyRefusesAWrongCode() throws IOException {
        String phone = Server.newUser(), token = Server.realName(phone);
        AppHost host = wallet(phone).tap("ll_add_card");
        host.newToasts();
        // The first tap has an empty number; the second uses a 16-digit number that the format
        // check rejects, unlike the number that addCard enters.
        host.tap("stv_next").await().type("et_input_bank", "6225880112233445").tap("stv_next").await();
        assertEquals("[请输入银行卡号, 银行卡号格式有误，请输入正确的银行卡号]", host.newToasts().toString());
        addCard(host, phone).newToasts();
        // An empty code, then a wrong five-digit code, which the server refuses; the screen stays
        // on VerifyBindActivity.
        host.tap("stv_next").await().type("et_ssm_code", "12345").tap("stv_next").await();
        assertEquals("[请输入短信验证码, 验证码发送失败]", host.newToasts().toString());
        assertEquals(VerifyBindActivity.class, host.top().getClass());
        // Nothing was bound, so the server lists no card.
        assertEquals(0, cards(token).size());
    }

    @Test
    public void unbindAndDeletePaymentCards() throws IOException {
        String phone = Server.newUser(), token = Server.realName(phone);
        creditCard(token, phone, "6225880112233441");
        creditCard(token, phone, "6225880112233458");
        // Unbinds the second row's card after confirming, leaving only the first.
        AppHost host = wallet(phone).tap("stv_draw #2").tap("\"确定\"").await();
        shows(host, "**** **** **** 3441");
        assertFalse(host.show().contains("3458"));
        host.swipeLeft("tv_bank_name"); // the row's delete button
        // Cancelling the delete dialog keeps the card.
        host.tap("\"删除\"").tap("\"取消\"");
        shows(host, "**** **** **** 3441");
        host.swipeLeft("tv_bank_name"); // the row's delete button
        host.tap("\"删除\"").tap("\"确定\"").await();
        assertTrue(host.newToasts().contains("银行卡已删除"));
        assertFalse(host.show().contains("3441"));
        assertEquals(0, cards(token).size());
    }

    @Test
    public void choosingACardMakesItTheDefault() throws IOException {
        String phone = Server.newUser(), token = Server.realName(phone);
        creditCard(token, phone, "6225880112233441");
        creditCard(token, phone, "6225880112233458");
        ArrayList<BankCardBean> cards = cards(token);
        AppHost host = AppHost.signedIn(phone);
        // Launched with the server's list and the first card's paid as the current choice.
        host.open(SelectBankCardActivity.getLaunchIntent(host.top(), cards, cards.get(0).getPaid()));
        Activity screen = host.top();
        host.tap("tv_bank_num #2").await();
        // The screen returns result code 3 with the chosen card in TAG_BEAN, and the server then
        // has the second card as default and not the first.
        assertEquals(3, shadowOf(screen).getResultCode());
        assertEquals(cards.get(1).getPaid(), ((BankCardBean) shadowOf(screen).getResultIntent().getParcelableExtra("TAG_BEAN")).getPaid());
        assertTrue(cards(token).get(1).isDefault() && !cards(token).get(0).isDefault());
    }

    @Test
    public void choosingACardRemovedMeanwhileIsRefusedByTheServer() throws IOException {
        String phone = Server.newUser(), token = Server.realName(phone);
        creditCard(token, phone, "6225880112233441");
        ArrayList<BankCardBean> cards = cards(token);
        // The card is deleted on the server after the list was read, so the screen offers a card
        // that no longer exists.
        Server.call("User/delCard", "token", token, "paid", String.valueOf(cards.get(0).getPaid()));
        AppHost host = AppHost.signedIn(phone);
        host.open(SelectBankCardActivity.getLaunchIntent(host.top(), cards, 0)).newToasts();
        host.tap("tv_bank_num").await();
        assertEquals("[银行卡不存在]", host.newToasts().toString());
        assertEquals(SelectBankCardActivity.class, host.top().getClass());
    }

    private static void shows(AppHost host, String... texts) {
        // Each text must appear in quotes in host.show(), so it matches a whole view text rather
        // than part of one.
        for (String text : texts) assertTrue(text + " not on\n" + host.show(), host.show().contains("\"" + text + "\""));
    }
}
