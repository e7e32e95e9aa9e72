/*
 * Shows a pager of card fragments with a matching tab strip; which fragments appear depends on a
 * stored VIP level and a config flag. initView must build the fragment list first, because the tab
 * labels and the pager's page count are both derived from it. Two listeners keep tab and page in
 * step. Swiping is disabled, so tab taps are the only way to change pages.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.bridenia.R;
import com.bridenia.ui.fragment.AddSaveCardFragment;
import com.bridenia.ui.fragment.AddTickCardPackageFragment;
import com.bridenia.utils.ConfigUtils;
import com.bridenia.widget.CustomViewPager;

import common.base.BaseActivity;
import common.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import valletor.widget.TabEntity;

/**
 *
 * 卡包
 */
public class CardPackageActivity extends BaseActivity {
    @BindView(R.id.ic_back)
    AppCompatImageView icBack;
    @BindView(R.id.tab)
    CommonTabLayout tab;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    /**
     * Order here is tab order: tab i, page i and fragments.get(i) always refer to the same
     * fragment.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] tabNames;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, CardPackageActivity.class);
    }

    @Override
    public void initView() {
        initFragments();
        initTab();
        initVp();
    }


    private void initTab() {
        if (fragments == null) {
            return;
        }
        tabNames = getTabNames();
        if (tabNames == null) {
            return;
        }
        ArrayList<CustomTabEntity> items = new ArrayList<>();
        for (int i = 0; i < tabNames.length; i++) {
            // Each tab gets only its label; 0 is passed for both remaining TabEntity arguments.
            items.add(new TabEntity(tabNames[i], 0, 0));
        }
        tab.setTabData(items);
        tab.setOnTabSelectListener(getTabSelectListener());
    }

    private void initFragments() {
        // -1 means no level has been stored.
        int vipLevel = SPUtils.getInt(mContext, "TAG_VIP_LEVEL", -1);

        AddTickCardPackageFragment tickCardPackageFragment = AddTickCardPackageFragment.newInstance();
        AddSaveCardFragment addSaveCardFragment = AddSaveCardFragment.newInstance();

        // The payment-card fragment is added only when the level is not 1 and isZXG() is true. An
        // unset level (-1) with the flag on gives two pages, 支付卡 then 收款卡. Level 1 gives only 收款卡.
        if (vipLevel != 1 && ConfigUtils.isZXG()) {
            fragments.add(tickCardPackageFragment);
        }

        // The receiving-card fragment is added in every case and is always the last page.
        fragments.add(addSaveCardFragment);
    }

    private void initVp() {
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
        // The offscreen limit equals the page count, so every fragment stays alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(fragments == null ? 0 : fragments.size());
        viewPager.setScroll(false); // 设置禁止滑动
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_f6f6f6;
    }

    public int bindLayout() {
        return R.layout.act_card_package;
    }

    public void doBusiness(Context mContext) {

    }

    /**
     * Labels are chosen by fragment type. An entry stays null for a fragment of any other type,
     * and the array length always matches the fragment count.
     */
    protected String[] getTabNames() {
        String[] strings = new String[fragments.size()];
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof AddTickCardPackageFragment) {
                strings[i] = "支付卡";
            }
            if (fragments.get(i) instanceof AddSaveCardFragment) {
                strings[i] = "收款卡";
            }
        }
        return strings;
    }

    private ViewPager.OnPageChangeListener getViewPagerChangeListener() {
        return new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted tab in step when the page changes in code.
                tab.setCurrentTab(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
    }

    private OnTabSelectListener getTabSelectListener() {
        return new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Because swiping is disabled, a tap here is what moves the pager.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        };
    }

    @OnClick({R.id.ic_back})
    public void onViewClicked() {
        finish();
    }
}
