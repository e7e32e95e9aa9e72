/*
 * Shows a paged two-column goods grid under a header that holds a picture banner, three shortcut
 * panels and a four-tab sort bar. A pull or a tab change calls onRefresh or onLoadMore, which send
 * page and order to ShopViewModel.yagoList. The ShopBean reply comes back through the LiveData
 * observer into showUIDate, and on page 1 also into showBanner. The page, loadedPage and order
 * fields are the state shared between the request side and the reply side. initViewRecycler has to
 * run before the other init steps, because it finds srf and binds the header views they use.
 */
package valletor.ui.fragment;

import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import valletor.adapter.YGGoodsGridAdapter;
import valletor.adapter.YgIBannerResViewHolder;
import valletor.bean.ShopBean;
import valletor.bean.event.CollectSatausEvent;
import valletor.event.TextBannerEvent;
import valletor.ui.activity.WelfareActivity;
import valletor.ui.activity.YYGoodsDetailActivity;
import valletor.ui.activity.YjRankingsActivity;
import valletor.viewmodel.ShopViewModel;
import valletor.widget.SpacingItemDecoration;
import valletor.widget.TabEntity;

public class YYGoodsListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {


    /**
     * Returns true; notifyCollectStatus is the EventBus subscriber in this class.
     */
    @Override
    public boolean registerEventBus() {
        return true;
    }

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
    @BindView(R2.id.banner_view)
    BannerViewPager bannerView;
    private YGGoodsGridAdapter goodsGridAdapter;

    /**
     * Parallel to mIconUnselectIds and mIconSelectIds: initTab reads index i of all three, so
     * those arrays must be at least as long as mTitles.
     */
    private String[] mTitles = {"精选", "销量", "价格", "摇金"};
    /**
     * Filled by initTab and never cleared, so a second initTab call would add the four tabs again.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    //普通状态下显示的图片
    private int[] mIconUnselectIds = {
            R.mipmap.icon_filter_order_random, R.mipmap.icon_filter_order_random,
            R.mipmap.icon_filter_order_random,
            R.mipmap.icon_filter_order_random,
    };
    //选中状态下显示的图片
    private int[] mIconSelectIds = {
            R.mipmap.icon_filter_order_normal, R.mipmap.icon_filter_order_normal, R.mipmap.icon_filter_order_normal,
            R.mipmap.icon_filter_order_normal,
    };

    /**
     * Not ButterKnife-bound: initViewRecycler looks up srf, rv and iv_roll in mRootView, so they
     * are null until it runs.
     */
    SmartRefreshLayout srf;
    RecyclerView rv;
    NestedScrollView iv_roll;
    private int spanCount = 2; // 2列
    private int spacing = 30;
    private boolean includeEdge = false;
    /**
     * Page of the request just sent; 1 means a refresh, which replaces the grid.
     */
    private int page = 1;
    /**
     * Page of the last reply handled by showUIDate; onLoadMore asks for the one after it.
     */
    private int loadedPage = 1;
    /**
     * Sort code sent with every request: -1 at start and for tab 0, otherwise set by
     * getDataTabSelect or getDataTabReselect.
     */
    private int order = -1;
    private ShopViewModel viewModel;
    /**
     * Sent as the TAG_TYPE extra when a goods item opens YYGoodsDetailActivity.
     */
    public static final int YYGoods = 1;
    /**
     * One direction flag shared by all tabs. Only onTabReselect flips it, and onTabSelect resets
     * it to false.
     */
    private boolean isReversal;
    /**
     * Adapter position of the last clicked item, used by notifyCollectStatus to find the item
     * whose collect status changed.
     */
    private int clickPosition;

    public static YYGoodsListFragment newInstance() {
        return new YYGoodsListFragment();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.frag_yy_goods_list;
    }

    @Override
    protected void initViewModel() {
        viewModel = ViewModelUtils.getViewModel(this, ShopViewModel.class);
        ViewModelUtils.bindObserve(viewModel, this, srf);
        // Each response, whatever its page, updates the grid; the first page also rebuilds the
        // banner from cate_pic.
        viewModel.getShopBeanMutableLiveData().observe(this, new Observer<ShopBean>() {
            @Override
            public void onChanged(ShopBean bean) {
                showUIDate(bean);
                // Reads the page field as it stands when the reply arrives, the same value
                // showUIDate has just copied into loadedPage.
                if (page == 1) {
                    showBanner(bean);
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Must run first: it assigns srf and binds bannerView and tabLayout from the header, and
        // the next three calls use these.
        initViewRecycler();
        initViewPager();
        initTab();
        initSmartRefreshLayout();

    }

    /**
     * Applies one ShopBean page to the grid and ends the matching SmartRefreshLayout state: page 1
     * replaces the data and finishes the refresh, and later pages append and finish the load-more.
     */
    private void showUIDate(ShopBean bean) {
        closeLoading();
        // Only a reply moves loadedPage, so if a load-more gets no reply, the next pull asks for
        // the same page again.
        loadedPage = page;
        if (page == 1) {
            // An empty first page clears the grid and posts no text banner, but still ends the
            // refresh.
            if (bean.getData() == null || bean.getData().isEmpty()) {
                goodsGridAdapter.setNewData(new ArrayList<>());
            } else {
                goodsGridAdapter.setNewData(bean.getData());
                goodsGridAdapter.notifyDataSetChanged();
                setTextBanner(bean);
            }
            srf.finishRefresh();
        } else {
            if (bean.getData() != null && !bean.getData().isEmpty()) {
                goodsGridAdapter.addData(bean.getData());
            }
            // Example: current_page 2 with last_page 5 leaves load-more open, and current_page 5
            // with last_page 5 marks the list as having no more data.
            if (bean.getCurrent_page() < bean.getLast_page()) {
                srf.finishLoadMore();
            } else if (bean.getCurrent_page() >= bean.getLast_page()) {
                srf.finishLoadMoreWithNoMoreData();
            }

        }
    }

    /**
     * 展示轮播
     */
    private void showBanner(ShopBean bean) {
        // A null cate_pic becomes an empty list through getMDrawableList, so create always gets a
        // list.
        bannerView.create(getMDrawableList(bean.getCate_pic()));
    }

    /**
     * 设置滚动
     */
    private void setTextBanner(ShopBean bean){
        // Collects the name of each first-page goods item in list order and posts them all in one
        // TextBannerEvent on the default EventBus; showUIDate calls this only when the data list
        // is non-empty.
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < bean.getData().size(); i++) {
            strings.add(bean.getData().get(i).getName());
        }
        EventBus.getDefault().post(new TextBannerEvent(strings));
    }

    private void initSmartRefreshLayout() {
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
        srf.setEnableRefresh(true);
        srf.setEnableLoadMore(true);
        // autoRefresh starts the refresh animation and calls onRefresh, so the first page is
        // requested, with order -1, as soon as the view is set up.
        srf.autoRefresh();
    }

    public void getData() {
        // Lets other code reload from page 1 with the current order through the same refresh path.
        srf.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Back to page 1, so showUIDate replaces the grid and the observer rebuilds the banner.
        page = 1;
        viewModel.yagoList(page, order);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Set to the page after the last loaded one before the request, so page holds the page
        // just asked for.
        page = loadedPage + 1;
        // Example: after page 3 is shown, loadedPage is 3 and this asks for page 4.
        viewModel.yagoList(page, order);
    }

    /**
     * The three header panels; rl_right opens YjRankingsActivity with TAG_NAME set to -1.
     */
    @OnClick({R2.id.rl_left, R2.id.rl_center, R2.id.rl_right})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_left) {
            startActivity(new Intent(mContext, WelfareActivity.class));
        } else if (id == R.id.rl_center) {
            // Opens the screen by its ARouter path rather than by class.
            ARouter.getInstance().build("/app/BuyVipActivity").navigation();
        } else if (id == R.id.rl_right) {
            Intent intent = new Intent(mContext, YjRankingsActivity.class);
            intent.putExtra("TAG_NAME", -1);
            startActivity(intent);
        }
    }

    private void initViewPager() {
        // Banner setup: slide mode 2, a holder built with 5 dp converted to pixels, a 5000 ms
        // interval, a hidden indicator, and a placeholder background behind the pages.
        bannerView.setIndicatorSlideMode(2)
                .setHolderCreator(new HolderCreator() {
                    @Override
                    public ViewHolder createViewHolder() {
                        return new YgIBannerResViewHolder(BannerUtils.dp2px(5));
                    }
                }).setInterval(5000);
        bannerView.setIndicatorVisibility(View.GONE);
        bannerView.setBackgroundResource(com.common.R.mipmap.icon_yg_jiazai);
        bannerView.setPageStyle(0);
    }

    /**
     * 列表为空时返回空列表
     */
    private List<ShopBean.CatePicBean> getMDrawableList(List<ShopBean.CatePicBean> list) {
        // Guards showBanner against a reply with no cate_pic; a non-null list is passed through as
        // is.
        if (list == null) {
            return new ArrayList<>();
        } else {
            return list;
        }
    }

    /**
     * 初始化tab
     */
    private void initTab() {
        // Builds one TabEntity per title, with the selected and unselected icons at the same
        // index.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tabLayout.setTabData(mTabEntities);
        // Hides the sort arrow of the first tab; getDataTabSelect still sets an image on it, but
        // the icon stays hidden.
        tabLayout.getIconView(0).setVisibility(View.GONE);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Switching to another tab always starts it in its first direction.
                isReversal = false;
                getDataTabSelect(position);
            }

            @Override
            public void onTabReselect(int position) {
                // Each tap on the current tab alternates between the two directions: true uses
                // getDataTabReselect and false goes back to getDataTabSelect. Example for tab 2:
                // selecting it gives order 1, a tap gives 2, and another tap gives 1 again.
                isReversal = !isReversal;
                if (isReversal) {
                    getDataTabReselect(position);
                } else {
                    getDataTabSelect(position);
                }
            }
        });
    }

    @Override
    protected boolean isBindView() {
        // False; the ButterKnife fields here are bound against the header view in
        // initViewRecycler.
        return false;
    }

    private void getDataTabSelect(int position) {
        // Sets the up arrow and the first sort code, then refreshes from page 1: tab 0 gives -1,
        // tab 1 gives 3, tab 2 gives 1 and tab 3 gives 5. A position outside 0 to 3 keeps the old
        // order.
        tabLayout.getIconView(position).setImageResource(R.mipmap.icon_filter_order_up);
        switch (position) {
            case 0:
                order = -1;
                break;
            case 1:
                order = 3;
                break;
            case 2:
                order = 1;
                break;
            case 3:
                order = 5;
                break;
        }
        srf.autoRefresh();
    }

    private void getDataTabReselect(int position) {
        // Down-arrow counterpart: tab 0 still gives -1, tab 1 gives 4, tab 2 gives 2 and tab 3
        // gives 6, then the list refreshes from page 1.
        tabLayout.getIconView(position).setImageResource(R.mipmap.icon_filter_order_down);
        switch (position) {
            case 0:
                order = -1;
                break;
            case 1:
                order = 4;
                break;
            case 2:
                order = 2;
                break;
            case 3:
                order = 6;
                break;
        }
        srf.autoRefresh();
    }

    @Override
    protected void onRefreshData() {

    }


    private void initViewRecycler() {
        // Inflated without a parent so that the adapter can add it as its header view.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_yg_list, null, false);
        rv = mRootView.findViewById(R.id.rv);
        srf = mRootView.findViewById(R.id.srf);
        iv_roll = mRootView.findViewById(R.id.iv_roll);

        // Binds the header, not the root, so bannerView, tabLayout and the panel text views come
        // from header_yg_list; the returned Unbinder is kept in the unbinder field.
        unbinder = ButterKnife.bind(this, headerView);
        // Starts with no data; the first refresh reply fills it.
        goodsGridAdapter = new YGGoodsGridAdapter(R.layout.item_yg_goods, null);
        goodsGridAdapter.addHeaderView(headerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(gridLayoutManager);
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(23, 23);
        rv.addItemDecoration(itemDecoration);
        rv.setAdapter(goodsGridAdapter);
        goodsGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored so that a later CollectSatausEvent updates the same item.
                clickPosition = position;
                Intent intent = new Intent(mActivity, YYGoodsDetailActivity.class);
                // The adapter item is cast to Parcelable, so each element of the adapter data must
                // implement it.
                intent.putExtra("TAG_BEAN", (Parcelable) adapter.getData().get(position));
                intent.putExtra("TAG_TYPE", YYGoods);
                startActivity(intent);
            }
        });
        rv.setNestedScrollingEnabled(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyCollectStatus(CollectSatausEvent event) {
        try {
            goodsGridAdapter.getData().get(clickPosition).setYcollect(event.getStatus());
        } catch (Exception e) {
            e.printStackTrace();
        }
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
    protected void initData() {

    }
}
