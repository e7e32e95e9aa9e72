/*
 * Hosts two promotion pages in a ViewPager under a two-tab bar, with a back icon that closes the
 * screen. initView fills the fragment list first, because the tab setup and the pager adapter both
 * read it. The tab listener moves the pager and the pager listener moves the tab, so each control
 * keeps the other in step. The screen opens on the second page.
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
import com.bridenia.ui.fragment.PromotionMaterialFragment;
import com.bridenia.ui.fragment.PromotionPosterFragment;

import common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import valletor.widget.TabEntity;

public class PromotionCenterActivity extends BaseActivity {


    @BindView(R.id.ic_back)
    AppCompatImageView icBack;
    @BindView(R.id.tab)
    CommonTabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Pages in tab order: index 0 is the material fragment and index 1 the poster fragment,
     * matching the order of getTabNames.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] tabNames;

    public static Intent getLaunchIntent(Context context) {
        Intent intent = new Intent(context, PromotionCenterActivity.class);
        return intent;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_promotion_center;
    }

    @Override
    public void doBusiness(Context mContext) {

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

        // One tab is built per name, and the tab index is used as the pager position, so the names
        // and the fragments line up by index.
        tabNames = getTabNames();

        if (tabNames == null) {
            return;
        }

        final ArrayList<CustomTabEntity> tabs = new ArrayList<>();

        for (int i = 0; i < tabNames.length; i++) {
            TabEntity tabEntity = new TabEntity(tabNames[i], 0, 0);
            tabs.add(tabEntity);
        }

        tab.setTabData(tabs);
        tab.setOnTabSelectListener(getTabSelectListener());
    }

    private void initFragments() {
        PromotionMaterialFragment promotionMaterialFragment = PromotionMaterialFragment.newInstance();
        PromotionPosterFragment promotionPosterFragment = PromotionPosterFragment.newInstance();

        fragments.add(promotionMaterialFragment);
        fragments.add(promotionPosterFragment);

    }

    private void initVp() {
        // getItem returns the instances built in initFragments instead of creating new ones.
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

        // The offscreen limit equals the page count, 2 here, so the pager keeps every page alive
        // instead of recreating pages while swiping.
        int offset = fragments == null ? 0 : fragments.size();
        viewPager.setOffscreenPageLimit(offset);
        // Opens on index 1, the poster page. The change listener is added first, so onPageSelected
        // moves the tab to match.
        viewPager.setCurrentItem(1);
    }

    protected String[] getTabNames() {
        return new String[]{"推广素材", "推广海报"};
    }

    private ViewPager.OnPageChangeListener getViewPagerChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tab.setCurrentTab(position);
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
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        };
    }


    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_f6f6f6;
    }

}
