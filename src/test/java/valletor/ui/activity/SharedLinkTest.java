/*
 * Opens share links the way another app would, by resolving a browsable VIEW intent through the
 * manifest's intent filters, then checks which screen comes up and what it shows. One case takes
 * the link from the server's share text. One uses a centre link whose parame value is
 * percent-encoded. One drops parame to check the error toast of each screen.
 */
package valletor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;
import host.Server;

/** Open a shared goods or 摇购-centre link: the manifest's intent filters take the link form of the server's share text. */
@RunWith(RobolectricTestRunner.class)
public class SharedLinkTest {

    /** The user taps the link in another app: the system picks the screen from the manifest. */
    private static AppHost open(AppHost host, String link) {
        // The BROWSABLE category is what a link tapped in a browser or chat app carries, so only
        // filters that accept it can match.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // If no filter matches, resolveActivity gives null and the test fails here with a
        // NullPointerException.
        ActivityInfo info = AppHost.app().getPackageManager().resolveActivity(view, 0).activityInfo;
        // The intent is made explicit with the resolved class. FLAG_ACTIVITY_NEW_TASK is needed
        // because the application context starts it, not an activity.
        AppHost.app().startActivity(view.setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return host.await();
    }

    @Test
    public void sharedGoodsLinkOpensItsDetail() throws Exception {
        String text = Server.call("Ygoods/share", "ygid", "2", "source", "2", "parame", "ygid=2,pnum=3,tao_id=612345678014")
                .getAsJsonObject("data").get("content").getAsString();
        // Takes the first https run up to whitespace, so the link must be followed by a space or
        // end the text.
        Matcher link = Pattern.compile("https://\\S+").matcher(text);
        assertTrue(link.find());
        AppHost host = open(new AppHost(), link.group());
        assertEquals(YYGoodsDetailActivity.class, host.top().getClass());
        assertTrue(host.show().contains("\"手撕面包整箱1kg早餐零食\"") && host.show().contains("\"3人摇购\""));
    }

    @Test
    public void centreLinkOpensTheGroup() throws Exception {
        // parame is percent-encoded: %3D is '=' and %2C is ',', so it reads ygid=6,pnum=6, which
        // the expected 6人摇购 group size matches.
        AppHost host = open(AppHost.signedIn(Server.newUser()), "https://app.shopserver.example/yaogou/center?source=2&parame=ygid%3D6%2Cpnum%3D6");
        assertEquals(YGCenterActivity.class, host.top().getClass());
        assertTrue(host.show().contains("\"透气网面轻便运动鞋男女\"") && host.show().contains("\"6人摇购\"") && host.show().contains("\"立即报名\""));
    }

    @Test
    public void linkWithoutItsParametersIsNotRead() throws Exception {
        AppHost host = open(new AppHost(), "https://app.shopserver.example/yaogou/goods?source=2");
        assertTrue(host.newToasts().contains("获取不到ygid"));
        open(host, "https://app.shopserver.example/yaogou/center?source=2");
        assertTrue(host.newToasts().contains("参数解析出错"));
    }
}
