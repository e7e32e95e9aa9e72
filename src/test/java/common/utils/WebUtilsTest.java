/*
 * Starts a bare Robolectric activity, calls WebUtils.toBrowser with an address, and checks the
 * started intent. It must be a chooser that wraps an ACTION_VIEW intent whose data is that
 * address, so the user picks which app opens it.
 */
package common.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until the whole app is in the compile
public class WebUtilsTest {

    @Test
    public void toBrowserOffersTheUrlToAViewer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebUtils.toBrowser(activity, "https://app.service.example/agreement");
        // Robolectric records started activities instead of launching them; the next one recorded
        // is the chooser.
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://app.service.example/agreement"), view.getData());
    }
}
