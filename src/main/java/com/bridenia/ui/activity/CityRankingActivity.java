/*
 * Shows a top bar, a tab strip and a pager holding three ranking fragments, made by
 * CityRankingFragment.newInstance with 1, 2 and 3. initView builds the fragment list first, then
 * the tabs from getTabNames, then the pager adapter over that same list, so tab i and page i refer
 * to the same entry. Two listeners keep the strip and the pager in step: choosing a tab moves the
 * pager, and a page change selects the matching tab.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.bridenia.R;
import com.bridenia.ui.fragment.CityRankingFragment;

import common.base.BaseActivity;
import common.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

import valletor.widget.TabEntity;

/**
 * 城市排行
 */

public class CityRankingActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tab)
    CommonTabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Filled by initTab from getTabNames; its length should equal the fragment count, since a tab
     * index is used directly as a pager position.
     */
    private String[] tabNames;

    /**
     * A plain explicit intent with no extras; this screen reads nothing from it.
     */
    public static Intent getLaunchIntent(Context context){
        Intent intent = new Intent(context,CityRankingActivity.class);
        return intent;
    }

    /**
     * Shared by the pager adapter and the offscreen limit; filled once in initFragments and never
     * changed afterwards.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * initFragments must run before initVp, because setOffscreenPageLimit reads the list size at
     * that moment, which is 3 here; an empty list would give 0.
     */
    @Override
    public void initView() {
        initTopBar();
        initFragments();
        initTab();
        initVp();
    }

    private void initTopBar() {
        topbar.setLeftIcon(R.drawable.wite_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setCenterTextColor(R.color.white);
        topbar.setCenterText("城市排行");
    }

    private void initTab() {
        if (fragments == null)return;
        tabNames = getTabNames();
        if (tabNames == null)return;
        // TAB
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (int i=0; i<tabNames.length; i++){
            mTabEntities.add(new TabEntity(tabNames[i], 0, 0));
        }
        tab.setTabData(mTabEntities);
        tab.setOnTabSelectListener(getTabSelectListener());
    }

    private void initFragments(){
        CityRankingFragment cityRankingFragment1 = CityRankingFragment.newInstance(1);
        CityRankingFragment cityRankingFragment2 = CityRankingFragment.newInstance(2);
        CityRankingFragment cityRankingFragment3 = CityRankingFragment.newInstance(3);
        fragments.add(cityRankingFragment1);
        fragments.add(cityRankingFragment2);
        fragments.add(cityRankingFragment3);
    }

    private void initVp(){
        // The adapter hands back the instances already built in initFragments by position rather
        // than creating new ones.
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
        // With the limit equal to the page count (3), every page stays alive, so switching tabs
        // does not rebuild a ranking list.
        viewPager.setOffscreenPageLimit(fragments == null ? 0 : fragments.size());
    }

    /**
     * The order of these titles must follow the order of the fragments added in initFragments,
     * since both are matched by index.
     */
    protected String[] getTabNames() {
        return new String[]{"全部", "有空位", "即将到期"};
    }

    private ViewPager.OnPageChangeListener getViewPagerChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in line with a swipe on the pager.
                tab.setCurrentTab(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {}
        };
    }

    private OnTabSelectListener getTabSelectListener() {
        return new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        };
    }

    @Override
    public int bindLayout() {
        // This layout must hold views with the ids topbar, tab and viewPager, or binding fails.
        return R.layout.act_city_ranking;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_f00e33;
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
