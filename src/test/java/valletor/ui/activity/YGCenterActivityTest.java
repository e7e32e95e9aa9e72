/*
 * Drives a goods' 摇购 centre through the app: who has joined a group, the sign-up dialog with its
 * bean and deposit choices, quitting, and the draw shown when the last member joins. Groups are
 * set up on the server with Server.join(phone, goods, group size). beans() reads the balance back
 * from the server, so each test checks both the screen and the server's count.
 */
package valletor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.bridenia.ui.activity.LoginActivity;

import common.utils.SPUtils;
import host.AppHost;
import host.Server;

/** Follow a group in the 摇购 centre, sign up, quit, the draw result from TimeService. */
@RunWith(RobolectricTestRunner.class)
public class YGCenterActivityTest {

    /** The 摇购 tab, the n-th goods, its centre for the first group size. */
    private static AppHost centre(AppHost host, int goods) {
        return host.tap("\"摇购\"").await().tap("tv_goods_des #" + goods).await().tap("ll_yg_center").await();
    }

    private static int beans(String phone) throws Exception {
        // Signs in again for a fresh token and reads the data.now field of the bean detail.
        return Server.call("Ybean/detail", "token", Server.signIn(phone)).getAsJsonObject("data").get("now").getAsInt();
    }

    @Test
    public void followAGroupOthersJoined() throws Exception {
        Server.join(Server.newUser(), 1, 3);
        Server.join(Server.newUser(), 1, 3);
        AppHost host = centre(AppHost.signedIn(Server.newUser()), 1);
        String shown = host.show();
        assertTrue(shown.contains("\"婴儿纯棉纱布口水巾10条装\"") && shown.contains("\"3人摇购\"") && shown.contains("\"摇购结束还有"));
        assertTrue(shown.contains("\"已有2人参与摇购\"") && shown.contains("\"报名成功\"") && shown.contains("sbtn_kj SuperButton \"立即报名\""));
        // Counts avatars as pieces minus one. split drops trailing empty pieces, so this holds
        // only while other text follows the last match.
        assertEquals(2, shown.split("iv_kj_header CircleImageView").length - 1);
    }

    @Test
    public void loggedOutUserIsSentToLogin() {
        SPUtils.putBoolean(AppHost.app(), "agree_protocol", true);
        assertEquals(LoginActivity.class, centre(new AppHost().start().await(), 1).top().getClass());
    }

    @Test
    public void centreNeedsTheNetwork() throws Exception {
        AppHost host = AppHost.signedIn(Server.newUser()).tap("\"摇购\"").await().tap("tv_goods_des #1").await();
        // With no active network info the app counts as offline, so the tap on ll_yg_center is
        // expected to give only the network toast; no await follows the tap.
        shadowOf((ConnectivityManager) AppHost.app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        host.newToasts();
        host.tap("ll_yg_center");
        assertTrue(host.newToasts().contains("网络不佳, 请稍后再试试"));
    }

    @Test
    public void signUpWithBeans() throws Exception {
        String phone = Server.newUser();
        Server.call("Ygoods/newWelfare", "token", Server.signIn(phone), "type", "1");
        AppHost host = centre(AppHost.signedIn(phone), 2).tap("sbtn_kj").await();
        // The new-user welfare gives 20 beans and signing up for goods 2 costs 8.
        assertTrue(host.show().contains("\"摇豆报名: 8个\"") && host.show().contains("\"当前摇豆: 20个\""));
        // stv_bean picks the bean option before confirming; without a choice the confirm does
        // nothing, as the next test shows.
        host.tap("stv_bean").tap("sbtn_confirm").await();
        assertTrue(host.show().contains("sbtn_kj SuperButton \"已报名\""));
        // 20 - 8 = 12 beans left on the server after the bean sign-up.
        assertEquals(12, beans(phone));
    }

    @Test
    public void signUpNeedsAChoiceAndEnoughBeans() throws Exception {
        String phone = Server.newUser();
        Server.call("Ygoods/newWelfare", "token", Server.signIn(phone), "type", "1");
        AppHost host = centre(AppHost.signedIn(phone), 10).tap("sbtn_kj").await();
        // For goods 10 the deposit option shows ￥40.0 and one option is marked 无法使用.
        assertTrue(host.show().contains("\"保证金报名: ￥40.0\"") && host.show().contains("\"无法使用\""));
        host.newToasts();
        host.tap("sbtn_confirm").await();
        // Confirming with no option chosen shows no toast and leaves the dialog with its confirm
        // button on screen.
        assertTrue(host.newToasts().isEmpty() && host.show().contains("sbtn_confirm"));
        Server.join(phone, 1, 6); // 10 of the 20 beans spent elsewhere meanwhile
        host.tap("stv_bean").tap("sbtn_confirm").await();
        // With 10 beans left the bean sign-up is refused, and the balance stays at 10, so a
        // refused sign-up takes nothing.
        assertTrue(host.newToasts().contains("摇豆不足"));
        assertEquals(10, beans(phone));
    }

    @Test
    public void quitAGroup() throws Exception {
        String phone = Server.newUser();
        Server.join(phone, 5, 5);
        // iv_yibaoming is tapped on a group the user joined on the server; it brings up the dialog
        // asking whether to quit.
        AppHost host = centre(AppHost.signedIn(phone), 5).tap("iv_yibaoming").await();
        assertTrue(host.show().contains("\"是否退出摇购?\""));
        host.tap("\"确定\"").await();
        assertTrue(host.show().contains("sbtn_kj SuperButton \"立即报名\"") && host.show().contains("\"已有0人参与摇购\""));
        assertEquals(20, beans(phone));
    }

    @Test
    public void drawResultPlaysThenTheCentreShowsIt() throws Exception {
        String phone = Server.newUser();
        Server.join(phone, 4, 3);
        Server.join(Server.newUser(), 4, 3);
        AppHost host = centre(AppHost.signedIn(phone), 4); // the app started TimeService when its first screen showed
        assertTrue(host.show().contains("sbtn_kj SuperButton \"已报名\""));
        // The third member fills the group of 3, which starts the 5-second countdown the play
        // rules describe.
        Server.join(Server.newUser(), 4, 3);
        assertTrue(host.awaitShown("\"5秒钟后开摇\"", 5));
        assertTrue(host.awaitShown("tv_money_gif", 20));
        // The draw has two outcomes for this user: 6.00元 摇金 for the winner, else a 10.00元 coupon.
        // won keeps which one happened for the last check.
        boolean won = host.show().contains("tv_money_yaojin AppCompatTextView \"6.00元\"");
        assertTrue(won || host.show().contains("tv_money_coupon AppCompatTextView \"10.00元\""));
        // Robolectric's VideoView does not play, so the completion listener is called by hand to
        // end the draw video.
        shadowOf((VideoView) host.find("video")).getOnCompletionListener().onCompletion(new MediaPlayer());
        host.await();
        assertTrue(host.show().contains("sbtn_kj SuperButton \"已开奖\""));
        assertTrue(host.show().contains(won ? "tv_yaojin_money AppCompatTextView \"6.00\"" : "tv_youhuiquan_money AppCompatTextView \"10\""));
    }
}
