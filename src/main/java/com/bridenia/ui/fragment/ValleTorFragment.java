package com.bridenia.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.bridenia.R;
import com.bridenia.widget.CustomViewPager;

import common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import valletor.ui.fragment.GoodsListFragment;
import valletor.ui.fragment.YYGoodsListFragment;
import valletor.widget.TabEntity;

/**
 * 智选版第二个主 tab：摇购商品（YYGoodsListFragment）和优惠券商品（GoodsListFragment）两页
 */
public class ValleTorFragment extends BaseFragment {

    @BindView(R.id.tab)
    CommonTabLayout tab;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    private String[] tabNames = {"摇购", "优惠券"};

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
        fragments.add(YYGoodsListFragment.newInstance());
        fragments.add(GoodsListFragment.newInstance());
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (String tabName : tabNames) {
            mTabEntities.add(new TabEntity(tabName, 0, 0));
        }
        tab.setTabData(mTabEntities);
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // 页面只随 tab 切换
        viewPager.setScroll(false);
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
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    protected void onRefreshData() {

    }
}
