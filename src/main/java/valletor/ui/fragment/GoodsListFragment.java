/*
 * Shows a paged two-column grid of shop goods under a header that holds a banner, three boxes and
 * a sort tab bar, with pull-to-refresh and load-more. Refresh and load-more set page and call
 * ShopViewModel.yagoList with page, the sort code in order and cname. The observer on the view
 * model's ShopBean LiveData then fills or extends the adapter, and on page 1 it rebuilds the
 * banner. Selecting or reselecting a tab changes order and calls autoRefresh, which restarts at
 * page 1. Tapping an item opens the goods detail screen and keeps its position, so a later
 * collect-status event can update that item.
 */
package valletor.ui.fragment;

import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valletor.R;
import com.valletor.R2;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;
import com.zhpan.bannerview.utils.BannerUtils;

import common.base.BaseFragment;
import common.utils.ViewModelUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import valletor.adapter.GoodsGridAdapter;
import valletor.adapter.YgIBannerResViewHolder;
import valletor.bean.ShopBean;
import valletor.bean.event.CollectSatausEvent;
import valletor.ui.activity.YYGoodsDetailActivity;
import valletor.viewmodel.ShopViewModel;
import valletor.widget.SpacingItemDecoration;
import valletor.widget.TabEntity;

public class GoodsListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * These header fields are bound by ButterKnife against the inflated header view, not the
     * fragment root (see initViewRecycler).
     */
    @BindView(R2.id.banner_view)
    BannerViewPager bannerView;
    @BindView(R2.id.tv_left_title)
    AppCompatTextView tvLeftTitle;
    @BindView(R2.id.tv_left_tips)
    AppCompatTextView tvLeftTips;
    @BindView(R2.id.tv_left_content)
    AppCompatTextView tvLeftContent;
    @BindView(R2.id.tv_center_title)
    AppCompatTextView tvCenterTitle;
    @BindView(R2.id.tv_center_tips)
    AppCompatTextView tvCenterTips;
    @BindView(R2.id.tv_center_content)
    AppCompatTextView tvCenterContent;
    @BindView(R2.id.tv_right_title)
    AppCompatTextView tvR2ightTitle;
    @BindView(R2.id.tv_right_tips)
    AppCompatTextView tvR2ightTips;
    @BindView(R2.id.tv_right_content)
    AppCompatTextView tvR2ightContent;
    @BindView(R2.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R2.id.ll_group)
    LinearLayout ll_group;

    /**
     * Found by id on mRootView in initViewRecycler rather than bound by ButterKnife.
     */
    SmartRefreshLayout srf;
    RecyclerView rv;
    NestedScrollView iv_roll;

    private ShopViewModel viewModel;
    /**
     * The number of titles sets how many tabs initTab builds; both icon arrays are read at the
     * same index as the title.
     */
    private String[] mTitles = {"综合", "销量", "价格"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private int[] mIconUnselectIds = {
            R.mipmap.icon_filter_order_random, R.mipmap.icon_filter_order_random,
            R.mipmap.icon_filter_order_random, R.mipmap.icon_filter_order_random};
    private int[] mIconSelectIds = {
            R.mipmap.icon_filter_order_normal, R.mipmap.icon_filter_order_normal,
            R.mipmap.icon_filter_order_normal, R.mipmap.icon_filter_order_normal};
    /**
     * Passed as the TAG_TYPE extra when the goods detail screen is opened.
     */
    public static final int Goods = 2;

    private GoodsGridAdapter goodsGridAdapter;
    /**
     * Column count for the grid layout manager.
     */
    private int spanCount = 2;
    private int spacing = 30;
    private boolean includeEdge = false;
    /**
     * page is the page being requested, and loadedPage is the last page whose response reached
     * showUIDate. Load-more derives the next page from loadedPage. A refresh sets page to 1, and
     * loadedPage follows once that response arrives.
     */
    private int page = 1;
    private int loadedPage = 1;
    /**
     * Sort code sent to yagoList. On select it is -1 for tab 0, 3 for tab 1, 1 for tab 2 and 5 for
     * position 3. On a reversed reselect it is -1, 4, 2 and 6.
     */
    private int order = -1 ;  // 综合默认-1
    /**
     * Sent unchanged with every request; changed only through setCname.
     */
    private int cname;

    public static GoodsListFragment newInstance() {
        return new GoodsListFragment();
    }

    @Override
    protected void initViewModel() {
        viewModel = ViewModelUtils.getViewModel(this, ShopViewModel.class);
        ViewModelUtils.bindObserve(viewModel, this, srf);

        viewModel.getShopBeanMutableLiveData().observe(this, new Observer<ShopBean>() {
            @Override
            public void onChanged(ShopBean data) {

                // The banner is rebuilt from cate_pic on the first page's response only.
                showUIDate(data);
                if (page == 1) {
                    showBanner(data);
                }
            }
        });
    }

    @Override
    protected boolean isBindView() {
        // Returns false, and initViewRecycler does the ButterKnife binding itself against the
        // header view.
        return false;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .navigationBarWithKitkatEnable(false)
                .init();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.frag_goods_list;
    }

    @Override
    protected void initView() {

        // initViewRecycler runs first because it assigns srf and binds bannerView and tabLayout,
        // which the next three calls use. initSmartRefreshLayout runs last because its autoRefresh
        // starts the first request.
        initViewRecycler();
        initViewPager();
        initTab();
        initSmartRefreshLayout();
    }

    private void showUIDate(ShopBean data) {
        closeLoading();
        // loadedPage moves forward only when a response reaches this method, so the next load-more
        // asks for the page after the last one shown.
        loadedPage = page;
        // On page 1 the list is replaced by the response's items. An empty first page clears it.
        if (page == 1) {
            if (data.getData() != null && !data.getData().isEmpty()) {
                goodsGridAdapter.setNewData(data.getData());
                goodsGridAdapter.notifyDataSetChanged();
            } else {
                goodsGridAdapter.setNewData(new ArrayList<>());
            }
            srf.finishRefresh();
        } else {
            if (data.getData() != null && !data.getData().isEmpty()) {
                goodsGridAdapter.addData(data.getData());
            }
            // For example, current_page 2 with last_page 5 ends load-more normally. current_page 5
            // of 5 puts srf into the no-more-data state.
            if (data.getCurrent_page() < data.getLast_page()) {
                srf.finishLoadMore();
            } else if (data.getCurrent_page() >= data.getLast_page()) {
                srf.finishLoadMoreWithNoMoreData();
            }
        }
    }

    private void showBanner(ShopBean data) {
        // A null cate_pic becomes an empty list through getMDrawableList, so create never receives
        // null.
        bannerView.create(getMDrawableList(data.getCate_pic()));
    }


    private void initSmartRefreshLayout() {
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
        srf.setEnableRefresh(true);
        srf.setEnableLoadMore(true);
        // autoRefresh shows the refresh header and calls onRefresh, which makes the first request.
        srf.autoRefresh();
    }

    public void getData() {
        // Public reload that takes the same refresh path, so page restarts at 1 and the list is
        // replaced.
        srf.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always requests page 1 with the current order and cname; showUIDate then
        // replaces the list rather than appending.
        page = 1;
        viewModel.yagoList(page, order, cname);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is set to the one after the last loaded page before the request, so showUIDate
        // sees the new number when the response arrives.
        page = loadedPage + 1;
        viewModel.yagoList(page, order, cname);

    }


    @OnClick({R2.id.rl_center, R2.id.rl_left, R2.id.rl_right})
    public void onViewClicked(View view) {
        // Clicks arrive from the three header boxes through the binding class's debounced
        // listeners. Only the center box has an action, an ARouter route by path.
        int id = view.getId();
        if (id == R.id.rl_left) {


        } else if (id == R.id.rl_center) {
            ARouter.getInstance().build("/app/BuyVipActivity").navigation();
        } else if (id == R.id.rl_right) {

        }
    }


    /*Banner相关*/

    private void initViewPager() {

        // The banner neither autoplays nor loops. Each page is drawn by a YgIBannerResViewHolder
        // built with 5 dp converted to pixels, and the indicator is hidden.
        bannerView.setIndicatorSlideMode(2)
                .setAutoPlay(false)
                .setCanLoop(false)
                .setHolderCreator(new HolderCreator() {
                    @Override
                    public ViewHolder createViewHolder() {
                        return new YgIBannerResViewHolder(BannerUtils.dp2px(5f));
                    }
                }).setInterval(5000);
        bannerView.setIndicatorVisibility(View.GONE);
        bannerView.setBackgroundResource(com.common.R.mipmap.icon_yg_jiazai);
        bannerView.setPageStyle(0);
    }


    private List<ShopBean.CatePicBean> getMDrawableList(List<ShopBean.CatePicBean> list) {
        // A non-null list is returned as is, not copied.
        if (list == null)
            return new ArrayList<>();

        return list;
    }


    /*Tab 排序*/

    private void initTab() {

        // Builds one TabEntity per title, each paired with the selected and unselected icon at the
        // same index. With three titles, only the first three entries of each icon array are read.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tabLayout.setTabData(mTabEntities);

        // Tab 0's icon is hidden because its sort has no direction: its select and reselect codes
        // are both -1.
        tabLayout.getIconView(0).setVisibility(View.GONE);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A fresh selection always starts unreversed, so the next reselect of the same tab
                // switches to the reverse codes.
                isReversal = false;
                getDataTabSelect(position);
            }

            @Override
            public void onTabReselect(int position) {
                // Each reselect flips isReversal: true gives the down icon and the reverse codes,
                // false returns to the select codes. For example, reselecting tab 1 sends 4, and
                // reselecting it again sends 3. Picking another tab resets the flag.
                isReversal = !isReversal;
                if (isReversal) {
                    getDataTabReselect(position);
                } else {
                    getDataTabSelect(position);
                }

            }
        });

    }

    private void getDataTabSelect(int position) {

        // The up icon marks the unreversed order on the chosen tab. For tab 0 the icon view is
        // hidden, so only order changes visibly.
        tabLayout.getIconView(position).setImageResource(R.mipmap.icon_filter_order_up);

        switch (position) {
            case 0: //综合
                order = -1;
                break;
            case 1: //销量
                order = 3;
                break;
            case 2: //价格
                order = 1;
                break;
            case 3:
                order = 5;
                break;
        }

        // autoRefresh calls onRefresh, so the new order is requested from page 1 and the grid is
        // replaced.
        srf.autoRefresh();
    }

    /**
     * True while the current tab shows its reversed order. Reselect flips it and select clears it.
     */
    private boolean isReversal;

    private void getDataTabReselect(int position) {
        // The down icon marks the reversed codes.
        tabLayout.getIconView(position).setImageResource(R.mipmap.icon_filter_order_down);
        switch (position) {

            case 0:
                order = -1;
                break;
            case 1: //销量
                order = 4;
                break;
            case 2: //价格
                order = 2;
                break;
            case 3:
                order = 6;
                break;

        }

        srf.autoRefresh();
    }


    private void initViewRecycler() {
        // The header is inflated without a parent and added to the adapter as its header view, so
        // it scrolls with the grid.
        final View headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_yg_list, null, false);
        rv = mRootView.findViewById(R.id.rv);
        srf = mRootView.findViewById(R.id.srf);
        iv_roll = mRootView.findViewById(R.id.iv_roll);
        // The @BindView fields and click handlers are bound against the header, because their
        // views are in header_yg_list and not in the fragment layout. The returned Unbinder is
        // stored in BaseFragment's unbinder.
        unbinder = ButterKnife.bind(this, headerView);

        ll_group.setVisibility(View.GONE);

        // The adapter starts with null data; showUIDate supplies items through setNewData and
        // addData.
        goodsGridAdapter = new GoodsGridAdapter(R.layout.item_goods, null);
        goodsGridAdapter.addHeaderView(headerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv.setLayoutManager(gridLayoutManager);
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(23, 23);

        rv.addItemDecoration(itemDecoration);
        rv.setAdapter(goodsGridAdapter);


        //商品点击事件
        goodsGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // clickPosition is kept so notifyCollectStatus can update the same item when a
                // collect change is posted.
                clickPosition = position;
                Intent mIntent = new Intent(mActivity, YYGoodsDetailActivity.class);
                // The item is cast to Parcelable so it can travel whole in the intent extra.
                mIntent.putExtra("TAG_BEAN", (Parcelable) adapter.getData().get(position));
                mIntent.putExtra("TAG_TYPE", Goods);
                startActivity(mIntent);
            }
        });


        rv.setNestedScrollingEnabled(false);

    }


    /**
     * Runs on the main thread and writes the event's status onto the item at clickPosition. If the
     * list has changed so that index no longer exists, the exception is caught and printed and
     * nothing else happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyCollectStatus(CollectSatausEvent event) {

        try {
            ShopBean.DataBean dataBean = goodsGridAdapter.getData().get(clickPosition);
            dataBean.setYcollect(event.getStatus());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onRefreshData() {

    }

    @Override
    public boolean registerEventBus() {
        return true;
    }

    public void setCname(int cname) {
        this.cname = cname;
    }

    private int clickPosition;

    @Override
    public void onResume() {
        super.onResume();
        // On return to the screen, an empty list starts a refresh, while a list with data is left
        // as it is. The null check covers a resume before the adapter exists, and any other
        // exception is printed rather than thrown.
        try {
            if (goodsGridAdapter != null && goodsGridAdapter.getData().isEmpty())
            srf.autoRefresh();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
