/*
 * Checks that YGUtil.toWebViewActivity starts WebViewActivity with the url and the title as
 * extras. It uses a bare Activity and Robolectric's record of started intents.
 */
package valletor.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import valletor.ui.WebViewActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YGUtilTest {

    @Test
    public void opensTheUrlInWebViewActivityUnderTheTitle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        YGUtil.toWebViewActivity(activity, "https://app.shopserver.example/shop/1", "进店看看");
        // Robolectric records started intents instead of launching them; this takes the first one
        // recorded.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://app.shopserver.example/shop/1", intent.getStringExtra("url"));
        assertEquals("进店看看", intent.getStringExtra("title"));
    }
}
