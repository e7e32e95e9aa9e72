/*
 * Builds two pages at fixed indices and wires the tab strip to them one way, from tab to page. The
 * category popup is created lazily on first use and retargets page 1. The search-bar text adapter
 * is rebuilt on every TextBannerEvent. The GoodsListFragment instance is held only as a captured
 * local, so the popup's listener reaches it without a field.
 */
package com.bridenia.ui.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.bridenia.R;
import com.bridenia.widget.CustomViewPager;

import common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import valletor.adapter.MySimpleTextBannerAdapter;
import valletor.bean.ShopClassifyBean;
import valletor.event.TextBannerEvent;
import valletor.ui.fragment.GoodsListFragment;
import valletor.ui.fragment.ShopClassifyPresenter;
import valletor.ui.fragment.YYGoodsListFragment;
import valletor.widget.TabEntity;

/**
 * 智选版第二个主 tab：摇购商品（YYGoodsListFragment）和优惠券商品（GoodsListFragment）两页；
 * 搜索栏轮播摇购商品名（点一条去搜索），"分类"弹出分类选择优惠券商品
 */
public class ValleTorFragment extends BaseFragment {

    @BindView(R.id.tab)
    CommonTabLayout tab;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    /**
     * Order matches the fragments list: tab i selects page i. Renaming or reordering here must be
     * mirrored in initView.
     */
    private String[] tabNames = {"摇购", "优惠券"};
    private ShopClassifyPresenter classifyPresenter;

    public static ValleTorFragment newInstance() {
        return new ValleTorFragment();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.frag_valle_tor;
    }

    @Override
    protected void initView() {
        final List<Fragment> fragments = new ArrayList<>();
        // Kept in a final local so the category click listener can later set its category and
        // reload it.
        final GoodsListFragment goodsListFragment = GoodsListFragment.newInstance();
        fragments.add(YYGoodsListFragment.newInstance());
        fragments.add(goodsListFragment);
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (String tabName : tabNames) {
            mTabEntities.add(new TabEntity(tabName, 0, 0));
        }
        tab.setTabData(mTabEntities);
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only tab-to-page is wired. With swiping off, the page never changes by itself,
                // so no reverse listener is needed.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // 页面只随 tab 切换
        viewPager.setScroll(false);
        // Uses the child fragment manager because the pages live inside this fragment. getItem
        // hands back the prebuilt instances instead of creating new ones.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // The limit equals the page count, 2, so neither page is destroyed when switching between
        // them.
        viewPager.setOffscreenPageLimit(fragments.size());
        mRootView.findViewById(R.id.tv_classify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Created on the first tap only. Later taps reuse the same popup and its listener.
                if (classifyPresenter == null) {
                    classifyPresenter = new ShopClassifyPresenter(tab, ValleTorFragment.this);
                    classifyPresenter.getShopClassifyAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Passes the tapped category's cname to page 1 and reloads that page
                            // before showing it.
                            goodsListFragment.setCname(((ShopClassifyBean) adapter.getData().get(position)).getCname());
                            goodsListFragment.getData();
                            // Both the tab strip and the pager move to index 1, so the highlighted
                            // tab and the visible page agree.
                            tab.setCurrentTab(1);
                            viewPager.setCurrentItem(1);
                            classifyPresenter.dismiss();
                        }
                    });
                }
                classifyPresenter.show();
            }
        });
    }

    @Override
    public boolean registerEventBus() {
        // Opts in to event bus delivery, which showTextBanner depends on.
        return true;
    }

    /**
     * 摇购商品名（YYGoodsListFragment 第一页）进搜索栏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showTextBanner(final TextBannerEvent event) {
        // A fresh adapter is built for each event, so the texts of a previous event are replaced.
        MySimpleTextBannerAdapter adapter = new MySimpleTextBannerAdapter(mContext, R.id.tv_search, event.getTexts());
        adapter.setOnItemClickListener(new MySimpleTextBannerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the search screen through ARouter, passing the tapped text as TAG_NAME.
                ARouter.getInstance().build("/valletor/SearchActivity").withString("TAG_NAME", event.getTexts().get(position)).navigation();
            }
        });
        // Binds from position 0, so each event restarts at the first text.
        adapter.onBindViewData(mRootView.findViewById(R.id.tv_search), 0);
    }

    @Override
    protected void onRefreshData() {

    }
}
