/*
 * ViewPager calls instantiateItem and destroyItem between startUpdate and finishUpdate. Both
 * record show, add or hide steps into one shared pending transaction, which finishUpdate commits
 * at once and then clears. setPrimaryItem keeps the on-screen fragment in current, turning the old
 * one's hint off and the new one's on.
 */
package valletor.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Pages of fixed fragments that are never destroyed: each is added into the pager once, then only
 * hidden and shown. The page on screen gets the user-visible hint, which starts a lazy load.
 */
public class FragmentViewPagerAdapter extends PagerAdapter {
    private final FragmentManager fm;
    private final ViewPager viewPager;
    private final List<Fragment> fragments;
    /**
     * The pending transaction is made on first use within an update pass and set back to null by
     * finishUpdate.
     */
    private FragmentTransaction transaction;
    /**
     * The fragment that last got a true user-visible hint; null until setPrimaryItem first runs.
     */
    private Fragment current;

    public FragmentViewPagerAdapter(FragmentManager fm, ViewPager viewPager, List<Fragment> fragments) {
        this.fm = fm;
        this.viewPager = viewPager;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page's view is its fragment's root view, which exists only after the add is committed.
        return ((Fragment) object).getView() == view;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        if (transaction == null) {
            transaction = fm.beginTransaction();
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // The first time, the fragment is added into the pager's own container id; later
            // passes only show it again.
            transaction.add(viewPager.getId(), fragment);
        }
        // Pages built offscreen start with hint false, so only the primary page starts its load.
        if (fragment != current) {
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (transaction == null) {
            transaction = fm.beginTransaction();
        }
        // Hiding instead of removing keeps the fragment's state and view for when the page comes
        // back.
        transaction.hide((Fragment) object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object != current) {
            if (current != null) {
                current.setUserVisibleHint(false);
            }
            current = (Fragment) object;
            current.setUserVisibleHint(true);
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (transaction != null) {
            // commitNow runs the steps at once, so page views exist when the pager lays out.
            // AllowingStateLoss lets this still run after the host's state has been saved.
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }
}
