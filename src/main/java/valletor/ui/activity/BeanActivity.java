/*
 * Shows a three-tab bean record screen: a title bar, a header with a total passed in by the
 * caller, and a pager with one BeanFragment per tab name. initView builds the parts in a fixed
 * order. The tab strip first stores tabNames, then the fragment list is sized from those names,
 * and only then is the pager adapter attached over that list. Two listeners keep the tab strip and
 * the pager on the same index: each one moves the other when the user swipes a page or taps a tab.
 */
package valletor.ui.activity;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valletor.R;

import common.base.BaseActivity;
import common.utils.StringUtils;
import common.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

import valletor.ui.fragment.BeanFragment;
import valletor.widget.TabEntity;

public class BeanActivity extends BaseActivity {


    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tv_current_bean)
    AppCompatTextView tvCurrentBean;
    @BindView(R.id.tab)
    CommonTabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Holds one fragment per tab, in tab order; the pager adapter reads this list directly, so it
     * must be filled before initVp attaches the adapter.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] tabNames;


    @Override
    public int bindLayout() {
        return R.layout.activity_bean;
    }

    @Override
    public void initView() {
        initToBar();
        initTab();
        initFragments();
        initVp();
        // The total arrives as a string extra; CheckInActivity puts the text of its own
        // current-bean label under this key.
        String totalBean = getIntent().getStringExtra("total_bean");
        tvCurrentBean.setText(StringUtils.isEmptyReturnZero(StringUtils.isEmptyReturnZero(totalBean)));

    }

    private void initToBar() {
        topbar.setLeftIcon(R.mipmap.wite_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setCenterTextColor(R.color.white);
        topbar.setCenterText("摇豆明细");
    }

    private void initTab() {
        if (fragments == null) {
            return;
        }
        // Stored in the field because initFragments reads tabNames.length afterwards; calling
        // initFragments before this would find it null.
        tabNames = getTabNames();
        if (tabNames == null) {
            return;
        }
        ArrayList<CustomTabEntity> list = new ArrayList<>();
        for (int i = 0; i < tabNames.length; i++) {
            // Each entry carries only the tab's title; zero is passed for the other two arguments.
            list.add(new TabEntity(tabNames[i], 0, 0));
        }
        tab.setTabData(list);
        tab.setOnTabSelectListener(getTabSelectListener());

    }

    private void initFragments() {
        for (int i = 0; i < tabNames.length; i++) {
            // Each fragment gets its tab position as its index, so the three default names give
            // fragments 0, 1 and 2.
            fragments.add(BeanFragment.newInstance(i));
        }
    }

    private void initVp() {
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments == null ? 0 : fragments.size();
            }
        });
        viewPager.addOnPageChangeListener(getViewPagerChangeListener());
        // The limit equals the page count, so with three pages every page stays created while the
        // user switches tabs instead of being rebuilt.
        viewPager.setOffscreenPageLimit(fragments == null ? 0 : fragments.size());

    }

    /**
     * Subclasses may override this, and the number of names returned decides how many tabs and
     * fragments are built.
     */
    protected String[] getTabNames() {
        return new String[]{"摇豆明细", "摇豆收入", "摇豆支出"};
    }

    private ViewPager.OnPageChangeListener getViewPagerChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swiping the pager selects the matching tab, so the strip follows the visible
                // page.
                tab.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
    }

    private OnTabSelectListener getTabSelectListener() {
        return new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Tapping a tab moves the pager; together with onPageSelected this keeps both on
                // the same index.
                viewPager.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        };
    }


    @Override
    public void doBusiness(Context mContext) {

    }
}
