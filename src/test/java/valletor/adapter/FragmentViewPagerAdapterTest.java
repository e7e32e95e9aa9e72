/*
 * Checks that FragmentViewPagerAdapter sets the user-visible hint only on the fragment of the page
 * the ViewPager shows, both after the first layout and after moving to the second page. The test
 * hosts a real pager in a started activity, sizes and lays it out by hand, then switches pages.
 */
package valletor.adapter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FragmentViewPagerAdapterTest {

    @Test
    public void onlyThePageOnScreenIsVisibleToTheUser() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // The fragment manager adds each page's fragment into its container by the container's id,
        // so the pager needs one before the adapter is set.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        List<Fragment> fragments = Arrays.asList(new Fragment(), new Fragment());
        pager.setAdapter(new FragmentViewPagerAdapter(activity.getSupportFragmentManager(), pager, fragments));
        // Measuring and laying out at 100 by 100 makes the pager create its pages; with two pages
        // the second is added as the offscreen neighbour, so both fragments are expected to be
        // added.
        int size = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        pager.measure(size, size);
        pager.layout(0, 0, 100, 100);
        assertTrue(fragments.get(0).isAdded() && fragments.get(1).isAdded());
        assertTrue(fragments.get(0).getUserVisibleHint());
        assertFalse(fragments.get(1).getUserVisibleHint());

        // Passing false turns off smooth scrolling, so the page change and the hint update happen
        // at once.
        pager.setCurrentItem(1, false);
        assertFalse(fragments.get(0).getUserVisibleHint());
        assertTrue(fragments.get(1).getUserVisibleHint());
    }
}
