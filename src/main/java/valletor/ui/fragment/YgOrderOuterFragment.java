/*
 * Sets up the top bar, then builds three tabs and their pages through initTabPager. initTabPager
 * is static and is also called by YgHistoryFragmentDialog with its own names and fragments, so any
 * root passed to it must contain R.id.tab and R.id.viewPager. The pages are given to the child
 * fragment manager, which ties them to this fragment's lifecycle.
 */
package valletor.ui.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valletor.R;

import common.base.BaseFragment;
import common.widget.TopBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import valletor.ui.activity.YgOrderActivity;
import valletor.widget.TabEntity;

/**
 * 摇购订单: my orders, coupons and 摇金 behind a tab bar.
 */
public class YgOrderOuterFragment extends BaseFragment {

    public static YgOrderOuterFragment newInstance() {
        return new YgOrderOuterFragment();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.frag_yg_order_outer;
    }

    @Override
    protected void initView() {
        TopBar topbar = mRootView.findViewById(R.id.topbar);
        // Back only closes a YgOrderActivity host; as a main tab there is nothing to go back to.
        topbar.setLeftIcon(R.mipmap.wite_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes whichever activity hosts this fragment; the check below hides the button
                // outside YgOrderActivity.
                mActivity.finish();
            }
        });
        if (!(mActivity instanceof YgOrderActivity)) {
            // INVISIBLE keeps the icon's space in the bar, unlike GONE.
            topbar.getLeftView().setVisibility(View.INVISIBLE);
        }
        topbar.setCenterTextColor(R.color.white);
        topbar.setCenterText("摇购订单");
        // Names and fragments must come in the same order and count, since tab i shows
        // fragments.get(i).
        initTabPager(getChildFragmentManager(), mRootView, new String[]{"订单", "优惠券", "摇金"},
                Arrays.<Fragment>asList(HistoryOrderFragment.newInstance(), HistoryCouponFragment.newInstance(), HistoryYaoJinFragment.newInstance()));
    }

    /**
     * Fills the tab bar `tab` and the pager `viewPager` of root with one page per tab name, kept in
     * step both ways; all pages stay alive.
     */
    static void initTabPager(FragmentManager fm, View root, String[] tabNames, final List<Fragment> fragments) {
        final CommonTabLayout tab = root.findViewById(R.id.tab);
        final ViewPager viewPager = root.findViewById(R.id.viewPager);
        // One tab entry per name, with 0 passed for both int arguments.
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (String name : tabNames) {
            tabs.add(new TabEntity(name, 0, 0));
        }
        tab.setTabData(tabs);
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moves the pager to the chosen page; its page listener then sets the same tab
                // again.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // fm must be the manager that owns the pages, such as the host's child manager.
        viewPager.setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                // The pager asks for a position only when it holds no fragment for it yet, and
                // gets the list's own instance.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // A limit equal to the page count, for example 3 for three pages, covers every neighbour
        // of any page, so no page is torn down when switching.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swiping changes the page, and this keeps the selected tab on the same position.
                tab.setCurrentTab(position);
            }
        });
    }

    @Override
    protected void onRefreshData() {

    }
}
