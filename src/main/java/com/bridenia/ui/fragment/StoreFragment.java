/*
 * Runs a store screen. It has a one-image banner that starts BuyVipActivity, a two-field filter
 * that opens the filtered goods screen, and a two-tab pager of GoodsFragment pages that share one
 * LiveData list. Pull-to-refresh, load-more, a tab change and a reselect of the second tab all end
 * in getGoodsList. That method sends a paged request with a sort order, then replaces the list for
 * page 1 or appends to it for later pages. The fields page, order and liveData are shared by these
 * paths, and the callbacks roll page back when a later page fails.
 */
package com.bridenia.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.bridenia.IntentManager;
import com.bridenia.R;
import com.bridenia.adapter.HomeImageResViewHolder;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.ShopGoodsBean;
import com.bridenia.ui.activity.BuyVipActivity;
import com.bridenia.widget.ViewPagerForScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;

import common.base.BaseFragment;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.widget.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

import valletor.widget.TabEntity;

public class StoreFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.banner_view)
    BannerViewPager bannerView;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPagerForScrollView viewPager;
    @BindView(R.id.msv)
    MultipleStatusView msv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.edt_input_left)
    AppCompatEditText edtInputLeft;
    @BindView(R.id.edt_input_right)
    AppCompatEditText edtInputRight;
    @BindView(R.id.stv_choose)
    SuperTextView stvChoose;
    @BindView(R.id.cons_input)
    ConstraintLayout consInput;
    /**
     * 1 after a refresh and incremented by each load-more. It is reset to 1 when switching tabs.
     */
    private int page;
    /**
     * One Gson instance is reused by every response. It turns the response's untyped data into
     * JSON and parses that JSON back as ShopGoodsBean.
     */
    private Gson gson;
    /**
     * Holds the JSON of the most recent response's data, overwritten on every success.
     */
    private String json;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * The goods list for the current tab and order. A page-1 response replaces it, and later pages
     * are appended to the same list. getLiveData hands it out.
     */
    private MutableLiveData<List<ShopGoodsBean.DataBean>> liveData = new MutableLiveData<>();
    /**
     * The sort order sent with requests. It is 0 whenever the first tab is current. Reselecting
     * the second tab toggles it between 1 and 2.
     */
    private int order = 0;

    private String[] mTitles = {"猜你喜欢", "价格"};

    /**
     * Indexed in step with mTitles. initView loops over mTitles.length, so both icon arrays need
     * at least that many entries.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.icon_filter_order_random, R.mipmap.icon_filter_order_random};
    private int[] mIconSelectIds = {
            R.mipmap.icon_filter_order_normal, R.mipmap.icon_filter_order_normal};

    /**
     * Holds one GoodsFragment per title, each given its position through setIndex. MyPagerAdapter
     * serves the pages from this list.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    public static StoreFragment newInstance() {
        return new StoreFragment();
    }

    public MutableLiveData<List<ShopGoodsBean.DataBean>> getLiveData() {
        return liveData;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.frag_store;
    }


    @Override
    protected void initView() {
        // Both lists must be filled before initTab, because setTabData and the pager adapter read
        // them.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        for (int i = 0; i < mTitles.length; i++) {
            GoodsFragment goodsFragment = GoodsFragment.newInstance();
            goodsFragment.setIndex(i);
            mFragments.add(goodsFragment);
        }
        // Gson must exist before any goods response arrives, because the callback in getGoodsList
        // uses it.
        gson = new Gson();
        initViewPager();
        initSmartRefreshLayout();
        initTab();
        initListener();

    }

    private void initListener() {
        stvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be non-empty after trimming, or a toast is shown and nothing
                // opens. The contents are not checked as numbers, and the trimmed strings are
                // passed on as they are.
                String priceLeft = edtInputLeft.getText().toString().trim();
                String priceRight = edtInputRight.getText().toString().trim();
                if (TextUtils.isEmpty(priceLeft)) {
                    showToast("请输入消费金额");
                    return;
                }
                if (TextUtils.isEmpty(priceRight)) {
                    showToast("请输入商品均价");
                    return;
                }

                IntentManager.toFilterGoodsActivity(getActivity(), edtInputLeft.getText().toString().trim(), edtInputRight.getText().toString().trim());
            }
        });
    }

    private void initSmartRefreshLayout() {
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
        srf.setEnableRefresh(true);
        srf.setEnableLoadMore(true);
        // Starts the first load through onRefresh, so page becomes 1 before any request is sent.
        srf.autoRefresh();
    }

    private void initViewPager() {
        bannerView.setIndicatorSlideMode(2)
                .setHolderCreator(() -> new HomeImageResViewHolder(BannerUtils.dp2px(5)))
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {
                        Intent intent = new Intent(mContext, BuyVipActivity.class);
                        startActivityForResult(intent, 5);
                    }
                })
                .setInterval(5000);
        // The banner is built from a one-item list, and its indicator is hidden.
        bannerView.setIndicatorVisibility(View.GONE);
        bannerView.setPageStyle(0)
                .create(getMDrawableList(null));

    }

    /**
     * Builds the banner's image list. The loop runs once, so the list always holds exactly one
     * drawable id.
     */
    private List<Integer> getMDrawableList(Bitmap bitmap) {
        ArrayList<Integer> mDrawableList = new ArrayList<>();
        for (int i = 0; i < 1; i++) {
            mDrawableList.add(R.mipmap.banner1);
        }

        return mDrawableList;
    }

    private void initTab() {
        // The adapter is set before the tab data and listeners, so setCurrentItem(0) at the end
        // has pages to select.
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        tabLayout.setTabData(mTabEntities);
        // Hides the first tab's icon, so only the second tab shows a sort icon.
        tabLayout.getIconView(0).setVisibility(View.GONE);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moves the pager only. onPageSelected then syncs the tab, resets page and loads.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
                //如果选的是1  改变iconView的ImageView的src
                if (position == 1) {
                    if (order == 1) {
                        order = 2;
                        tabLayout.getIconView(position).setImageResource(R.mipmap.icon_filter_order_down);
                    } else {
                        order = 1;
                        tabLayout.getIconView(position).setImageResource(R.mipmap.icon_filter_order_up);
                    }
                    onRefresh(srf);
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The tab is set before loading because getGoodsList picks the order from
                // tabLayout.getCurrentTab().
                tabLayout.setCurrentTab(position);
                page = 1;
                getGoodsList();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(0);
        viewPager.setScroll(false);
    }

    /**
     * Serves pages from mFragments and titles from mTitles by position. getPageTitle indexes
     * mTitles, so getCount must not exceed that array's length.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    protected void initData() {
        // do nothing.
    }

    @Override
    protected void onRefreshData() {
        // do nothing.
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always asks for page 1 with the current tab's order.
        page = 1;
        getGoodsList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is advanced before the request. The failure paths in getGoodsList(int) step it
        // back.
        page = page + 1;
        getGoodsList();
    }

    /**
     * The first tab always requests order 0 and also resets the field to 0. After a visit to tab
     * 0, the next reselect of tab 1 therefore starts again at order 1.
     */
    private void getGoodsList() {
        if (tabLayout.getCurrentTab() == 0) {
            order = 0;
            getGoodsList(0);
        } else {
            getGoodsList(order);
        }
    }

    private void getGoodsList(final int order) {
        // requestPage freezes the page this request was sent for. Callbacks roll page back only
        // while page still equals it. For example, a load-more for page 3 that fails after a
        // refresh has set page to 1 leaves page at 1.
        final int requestPage = page;
        RequestManager.getInstance().getGoodsList(mContext, "https://api.store.example/index.php/index/Goods/intellShop", page, order, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int code, Object obj) {
                BaseObtain baseObtain = (BaseObtain) obj;
                // The untyped data is written to JSON and parsed back, which turns it into a
                // ShopGoodsBean.
                json = gson.toJson(baseObtain.getData());
                if (code == 200) {
                    ShopGoodsBean goodsBean = gson.fromJson(json, ShopGoodsBean.class);
                    closeLoading();
                    //刷新
                    if (requestPage == 1) {
                        // A null bean or null list shows the empty state. A non-null but empty
                        // list still shows content and replaces the list.
                        if (goodsBean == null || goodsBean.getData() == null) {
                            msv.showEmpty();
                        } else {
                            msv.showContent();
                            processingData(goodsBean.getData());
                        }
                        srf.finishRefresh();
                    } else {//加载
                        // A later page is accepted only while requestPage is at most last_page. It
                        // is appended in place, and setValue is called with the same list so
                        // observers are notified.
                        if (goodsBean != null && requestPage <= goodsBean.getLast_page()) {
                            if (goodsBean.getData() != null && liveData.getValue() != null) {
                                liveData.getValue().addAll(goodsBean.getData());
                                liveData.setValue(liveData.getValue());
                            }
                        } else if (page == requestPage) {
                            // Past the last page, page is stepped back so the next load-more asks
                            // for the same number. For example, with last_page 4, a request for
                            // page 5 leaves page at 4.
                            page--;
                        }
                        srf.finishLoadMore();
                    }
                } else {
                    closeLoading();
                    // Only a load-more steps page back. A failed refresh leaves page at 1.
                    if (requestPage > 1 && page == requestPage) {
                        page--;
                    }
                    finishAllRefreshState();
                    msv.showNoNetwork();
                }
            }

            @Override
            public void onResponseError(Throwable e) {
                closeLoading();
                if (requestPage > 1 && page == requestPage) {
                    page--;
                }
                finishAllRefreshState();
                msv.showNoNetwork();
            }
        });
    }

    private void processingData(List<ShopGoodsBean.DataBean> data) {
        liveData.setValue(data);
    }

    /**
     * Ends whichever animation is running with a failure result. It returns early when srf is
     * null, which is the case after the view bindings are cleared.
     */
    protected void finishAllRefreshState() {
        if (srf == null) return;
        if (srf.getState() == RefreshState.Refreshing) {
            srf.finishRefresh(false);
        } else if (srf.getState() == RefreshState.Loading) {
            srf.finishLoadMore(false);
        }
    }
}
