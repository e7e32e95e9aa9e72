/*
 * Shows an awards ranking screen with two tabs over a ViewPager. Each page is an
 * AwardsRankingFragment created with query type 1 or 2. initView builds the top bar, then the
 * fragment list, then the tab strip, then the pager, because the pager adapter reads from the
 * fragment list. Tab selection and page swipes keep each other in sync through two listeners.
 * setUi, when called with a bean and a query type, fills the title, the right-hand text and the
 * bonus figure.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.bridenia.R;
import com.bridenia.bean.AwardsRankingBean;
import com.bridenia.ui.fragment.AwardsRankingFragment;

import common.base.BaseActivity;
import common.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

import valletor.widget.TabEntity;

public class AwardsRankingActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tv_bonus)
    AppCompatTextView tvBonus;
    @BindView(R.id.tab)
    CommonTabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_bonus_label)
    AppCompatTextView tv_bonus_label;

    //标签名
    private String[] tabNames;
    /**
     * Pages in display order; index 0 holds the query-type 1 fragment and index 1 the query-type 2
     * fragment, matching the tab names.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public static Intent getLaunchIntent(Context from) {
        Intent intent = new Intent(from, AwardsRankingActivity.class);
        return intent;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_awards_ranking;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    public void initView() {
        initTopBar();
        initFragments();
        initTab();
        initVp();
    }

    private void initTopBar() {
        // White back icon that closes the screen; the title and right text are white too and start
        // empty until setUi fills them.
        topbar.setLeftIcon(R.drawable.wite_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AwardsRankingActivity.this.finish();
            }
        });
        topbar.setCenterTextColor(R.color.white);
        topbar.setCenterText("");
        topbar.setRightTextColor(R.color.white);
        topbar.setRightTextSize(10);
    }

    /**
     * 初始化Tab
     */
    private void initTab() {
        // If there are no fragments or no tab names, the tab strip is left without data.
        if (fragments == null) {
            return;
        }
        tabNames = getTabNames();
        if (tabNames == null) {
            return;
        }

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < tabNames.length; i++) {
            // Each tab gets a TabEntity with 0 for both icons, so only the name is shown.
            tabEntities.add(new TabEntity(tabNames[i], 0, 0));
        }

        tab.setTabData(tabEntities);
        tab.setOnTabSelectListener(getTabSelectListener());
    }

    /**
     * 初始化fragment
     */
    private void initFragments() {
        // Query type 1 goes with the first tab and type 2 with the second; setUi uses the same
        // numbers to choose its texts.
        AwardsRankingFragment fragment1 = AwardsRankingFragment.newInstance(1);
        AwardsRankingFragment fragment2 = AwardsRankingFragment.newInstance(2);
        fragments.add(fragment1);
        fragments.add(fragment2);
    }

    private void initVp() {
        // FragmentPagerAdapter serves the prebuilt fragments from the list by position, and the
        // page count is the list size.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments == null ? 0 : fragments.size();
            }
        });
        viewPager.addOnPageChangeListener(getViewPagerChangeListener());
        // The offscreen limit equals the fragment count (2 here), so both pages stay alive while
        // the user swipes between them.
        viewPager.setOffscreenPageLimit(fragments == null ? 0 : fragments.size());
    }

    /**
     * 获取标签名
     */
    protected String[] getTabNames() {
        // Order must match the fragment list: "本月" labels the type-1 page and "上月" the type-2
        // page.
        return new String[]{"本月", "上月"};
    }

    /**
     * A null bean leaves the header unchanged. For queryType 1 it shows getTitle and the label
     * "当前奖金". Any other type uses getMtitle and "王者奖金". getZprofit is always shown as the bonus
     * text.
     */
    public void setUi(AwardsRankingBean awardsRankingBean, int queryType) {
        if (awardsRankingBean == null)
            return;
        topbar.setCenterText(queryType == 1 ? awardsRankingBean.getTitle() : awardsRankingBean.getMtitle());
        topbar.setRightText(awardsRankingBean.getInfo());
        tv_bonus_label.setText(queryType == 1 ? "当前奖金" : "王者奖金");
        tvBonus.setText(String.valueOf(awardsRankingBean.getZprofit()));
    }

    /**
     * Vp滑动监听
     */
    private ViewPager.OnPageChangeListener getViewPagerChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe moves the tab indicator to the same index, so the tab strip follows the
                // page.
                tab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }

    /**
     * tab选定监听
     */
    private OnTabSelectListener getTabSelectListener() {
        return new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab moves the pager to that page; reselecting the current tab does
                // nothing.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        };
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
