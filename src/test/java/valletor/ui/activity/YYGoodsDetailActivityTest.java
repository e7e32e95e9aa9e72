/*
 * Opens a goods' detail from the 摇购 or coupon list, signed in or logged out, and checks what it
 * shows and where each control leads. Coupon, shop and authorisation links are checked through the
 * title and url extras of the screen that comes on top. The favourite is checked through the list
 * reached from the 我的 tab, and sharing through the text of ShareActivity and the clipboard.
 */
package valletor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import common.utils.SPUtils;
import host.AppHost;
import host.Server;

/** A goods' detail: group size, favourite, coupon link, shop, play rules, share. */
@RunWith(RobolectricTestRunner.class)
public class YYGoodsDetailActivityTest {

    /** The n-th goods of the 摇购 list ("优惠券" for the coupon list), opened by a new user or, without phone, logged out. */
    private AppHost goods(String phone, String list, int n) {
        // Stored before the host starts, so both the logged-out and the signed-in path read it.
        SPUtils.putBoolean(AppHost.app(), "agree_protocol", true);
        AppHost host = phone == null ? new AppHost().start().await() : AppHost.signedIn(phone);
        return host.tap("\"摇购\"").await().tap("\"" + list + "\"").await().tap("tv_goods_des #" + n).await();
    }

    @Test
    public void detailShowsTheGoodsAndTheGroupSizeReward() {
        AppHost host = goods(null, "摇购", 1);
        String shown = host.show();
        for (String text : new String[]{"tv_ymoney AppCompatTextView \"29.90\"", "tv_tmoney AppCompatTextView \"39.90\"", "\"已售5230件\"",
                "\"婴儿纯棉纱布口水巾10条装\"", "tv_ticket AppCompatTextView \"10\"", "tv_shop_name_look AppCompatTextView \"贝亲安母婴旗舰店\"",
                "\"3人摇购\" [checked]", "tv_yaojin AppCompatTextView \"5.00元\""}) {
            // The text is also the assertion message, so a failure names the entry that was
            // missing.
            assertTrue(text, shown.contains(text));
        }
        // Choosing the 6-person group changes the 摇金 reward from 5.00元, shown for 3 people, to
        // 12.00元.
        assertTrue(host.tap("\"6人摇购\"").show().contains("tv_yaojin AppCompatTextView \"12.00元\""));
    }

    @Test
    public void favouriteThenUnfavourite() throws Exception {
        // tv_shouchang toggles: the first tap adds goods 2 to the list behind 我的 and tv_coupon,
        // and the second tap below removes it.
        AppHost host = goods(Server.newUser(), "摇购", 2).tap("tv_shouchang").await().back();
        assertTrue(host.tap("\"我的\"").await().tap("tv_coupon").await().show().contains("手撕面包整箱1kg早餐零食"));
        host.back().tap("\"摇购\"").await().tap("tv_goods_des #2").await().tap("tv_shouchang").await().back();
        assertTrue(host.tap("\"我的\"").await().tap("tv_coupon").await().show().contains("暂无数据"));
    }

    @Test
    public void favouriteWhenLoggedOutAsksToLogIn() {
        AppHost host = goods(null, "摇购", 2).tap("tv_shouchang").await();
        // Logged out, the favourite tap brings up a dialog over the detail that asks to log in
        // again.
        assertTrue(host.show().startsWith("dialog over YYGoodsDetailActivity") && host.show().contains("登录失效，请重新登录"));
    }

    @Test
    public void couponOpensItsLink() throws Exception {
        String phone = Server.newUser(), token = Server.call("Login/token").get("data").getAsString();
        // The uid from this sign-in is what the authorisation notice below is keyed on, as its
        // code and state.
        String uid = Server.call("Login/login", "token", token, "phone", phone, "passwd", "123456").getAsJsonObject("data").get("uid").getAsString();
        Server.call("Message/notifyAli", "code", "tb" + uid, "state", uid); // Taobao's answer once the user authorised the app
        AppHost host = goods(phone, "优惠券", 1).tap("tv_receive_coupon").await();
        // The coupon opens a screen whose intent carries the title 优惠券直购 and the coupon url of the
        // first goods in the coupon list.
        assertEquals("优惠券直购", host.top().getIntent().getStringExtra("title"));
        assertEquals("https://uland.taobao.com/coupon/edetail?itemId=612345678007", host.top().getIntent().getStringExtra("url"));
    }

    @Test
    public void couponNeedsTaobaoAuthorisation() throws Exception {
        AppHost host = goods(Server.newUser(), "优惠券", 1).tap("tv_receive_coupon").await();
        // Without the authorisation notice the coupon tap asks for Taobao authorisation;
        // confirming opens the authorisation page under the title 授权.
        assertTrue(host.show().contains("需要淘宝授权"));
        host.tap("\"确定\"").await();
        assertEquals("授权", host.top().getIntent().getStringExtra("title"));
        assertTrue(host.top().getIntent().getStringExtra("url").startsWith("https://oauth.m.taobao.com/authorize?"));
    }

    @Test
    public void merchantShopOpens() {
        AppHost host = goods(null, "摇购", 1).tap("tv_shop_look").await();
        assertEquals("进店看看", host.top().getIntent().getStringExtra("title"));
        assertEquals("https://shop571001.taobao.com", host.top().getIntent().getStringExtra("url"));
    }

    @Test
    public void playRulesOpen() {
        AppHost host = goods(null, "摇购", 1).tap("tv_play_tips").await();
        assertEquals(PlayRuleDetailActivity.class, host.top().getClass());
        assertTrue(host.show().contains("tv_title AppCompatTextView \"摇购玩法说明\"") && host.show().contains("人数满员后5秒自动开摇"));
    }

    @Test
    public void shareCopiesTheServersText() throws Exception {
        // The 6-person choice is made before sharing, so the share text carries pnum 6 and the
        // 12.00元 reward.
        AppHost host = goods(Server.newUser(), "摇购", 1).tap("\"6人摇购\"").tap("iv_zhuanfa").await();
        assertEquals(ShareActivity.class, host.top().getClass());
        String content = ((android.widget.TextView) host.find("tv_content")).getText().toString();
        assertTrue(content.startsWith("【婴儿纯棉纱布口水巾10条装】") && content.contains("6人摇购，摇中即得摇金12.00元"));
        // parame, percent-decoded, reads ygid=1,pnum=6,tao_id=…, which is the goods and the group
        // size chosen.
        assertTrue(content.contains("source=2&parame=ygid%3D1%2Cpnum%3D6%2Ctao_id%3D612345678007"));
        host.newToasts();
        host.tap("tv_fuzhitaokoling");
        // The toast list's toString shows exactly one toast, the copy confirmation.
        assertEquals("[复制成功]", host.newToasts().toString());
        // The clipboard gets the whole text shown in tv_content.
        assertEquals(content, ((ClipboardManager) AppHost.app().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
    }
}
