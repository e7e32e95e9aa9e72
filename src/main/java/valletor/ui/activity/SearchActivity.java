/*
 * Searches goods by name and shows the results in a two-column pull-to-refresh grid with three
 * sort tabs. The refresh and load-more callbacks send page, order and name to
 * ShopViewModel.search, and showUIDate uses the shared page field to replace or append rows.
 * Pressing the keyboard's search action, or selecting or reselecting a tab, changes name or order
 * and then calls autoRefresh, which starts again from page 1. Tapping a result opens the goods
 * detail screen with its bean and a type chosen from its status.
 */
package valletor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valletor.R;

import common.base.BaseActivity;
import common.utils.StringUtils;
import common.utils.ViewModelUtils;
import common.widget.MultipleStatusView;

import java.util.ArrayList;

import valletor.adapter.YGGoodsGridAdapter;
import valletor.bean.ShopBean;
import valletor.ui.fragment.GoodsListFragment;
import valletor.ui.fragment.YYGoodsListFragment;
import valletor.viewmodel.ShopViewModel;
import valletor.widget.SpacingItemDecoration;
import valletor.widget.TabEntity;

/**
 * 搜索商品
 */
public class SearchActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.iv_message)
    AppCompatImageView ivMessage;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.msv)
    MultipleStatusView msv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.edt_good)
    AppCompatEditText edtGood;
    /**
     * One tab is built per title, and each tab reads both icon arrays at the same index.
     */
    private String mTitles[] = {"默认", "价格", "摇金"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private int[] mIconUnselectIds = {
            R.mipmap.icon_filter_order_random,
            R.mipmap.icon_filter_order_random,
            R.mipmap.icon_filter_order_random, R.mipmap.icon_filter_order_random};
    private int[] mIconSelectIds = {
            R.mipmap.icon_filter_order_normal,
            R.mipmap.icon_filter_order_normal,
            R.mipmap.icon_filter_order_normal, R.mipmap.icon_filter_order_normal};
    private int page;
    /**
     * Tab 0 sends -1 in either direction.
     */
    private int order = -1;// 1:价格倒序 2:价格正序 5:摇金倒序 6. 摇金正序
    private YGGoodsGridAdapter goodsGridAdapter;
    /**
     * Search term sent with every request. It starts as the TAG_NAME extra and is replaced by the
     * field's text on each keyboard search.
     */
    private String name;
    /**
     * True after an odd number of reselects. It selects the descending codes 2 and 6.
     */
    private boolean isReversal;
    /**
     * Position of the last tapped result.
     */
    private int clickPosition;
    private ShopViewModel viewModel;

    @Override
    public int bindLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_f00e33;
    }

    @Override
    protected void initViewModel() {
        viewModel = ViewModelUtils.getViewModel(this, ShopViewModel.class);
        ViewModelUtils.bindObserve(viewModel, this, srf);
        viewModel.getShopBeanMutableLiveData().observe(this, new Observer<ShopBean>() {
            @Override
            public void onChanged(ShopBean shopBean) {
                showUIDate(shopBean);
            }
        });
    }

    private void showUIDate(ShopBean shopBean) {
        // The loading indicator is closed before any branch runs, so it ends whichever page
        // arrived.
        closeLoading();
        // Page 1 replaces the rows, or shows the empty state and keeps the old rows when the
        // result is null or empty.
        if (page == 1) {
            if (shopBean.getData() != null && !shopBean.getData().isEmpty()) {
                msv.showContent();
                goodsGridAdapter.setNewData(shopBean.getData());
                goodsGridAdapter.notifyDataSetChanged();
            } else {
                msv.showEmpty();
            }
            srf.finishRefresh();
        } else {
            if (shopBean.getData() != null) {
                goodsGridAdapter.addData(shopBean.getData());
            }
            // The footer is disabled when current_page reaches or passes last_page.
            if (shopBean.getCurrent_page() < shopBean.getLast_page()) {
                srf.finishLoadMore();
            } else {
                srf.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void initView() {
        initViewRecycler();
        initTab();
        initSmartRefreshLayout();
        Intent intent = getIntent();
        name = intent.getStringExtra("TAG_NAME");
        edtGood.setHint(StringUtils.isEmpty(name));

        edtGood.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Other actions return false so the field's
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 先隐藏键盘
                    hideKeyboard(edtGood);
                    // The text is read after the keyboard is hidden; an empty field sends an empty
                    // string as the name.
                    name = edtGood.getText().toString();
                    // This goes through onRefresh, so a new query always starts at page 1 with the
                    // current order.
                    srf.autoRefresh();
                    return true;
                }
                return false;
            }
        });

        ivMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping this icon closes the screen.
                finish();
            }
        });
    }

    public void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard for the window that holds the given view, with no extra flags.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void initSmartRefreshLayout() {
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
        srf.setEnableRefresh(true);
        srf.setEnableLoadMore(true);
        // Starts the first search once both listeners are attached.
        srf.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // The refresh layout itself is also handed to the view model with each request.
        viewModel.search(page, order, name, srf);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // For example, after a refresh (page 1) the first load-more asks for page 2.
        page = page + 1;
        viewModel.search(page, order, name, srf);

    }

    private void initTab() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tabLayout.setTabData(mTabEntities);
        // The default tab has no sort direction, so its icon is hidden.
        ImageView order = tabLayout.getIconView(0);
        order.setVisibility(View.GONE);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A newly selected tab always starts in the first direction, with the up icon and
                // code 1 or 5.
                isReversal = false;
                getDataTabSelect(position);
            }

            // A reselect flips isReversal. On the price tab, repeated taps give 1, 2, 1, and so
            // on. isReversal is shared by all tabs and is reset when another tab is selected.
            @Override
            public void onTabReselect(int position) {
                isReversal = !isReversal;
                if (isReversal) {
                    getDataTabReselect(position);
                } else {
                    getDataTabSelect(position);
                }
            }
        });
    }

    /**
     * 点击选中的时候
     * 1:价格倒序 2:价格正序 5:摇金倒序 6. 摇金正序
     */
    private void getDataTabSelect(int position) {
        // Puts the up icon on the chosen tab. The switch has no default, so any position other
        // than 0 to 2 leaves order unchanged.
        ImageView order = tabLayout.getIconView(position);
        order.setImageResource(R.mipmap.icon_filter_order_up);
        switch (position) {
            case 0:
                this.order = -1;
                break;
            case 1:
                this.order = 1;
                break;
            case 2:
                this.order = 5;
                break;
        }
        // Reloads from page 1 with the new order.
        srf.autoRefresh();
    }

    /**
     * 再次选中已经选中的item
     */
    private void getDataTabReselect(int position) {
        ImageView order = tabLayout.getIconView(position);
        // Puts the down icon on the tab. For example, on the third tab a select sends 5, a
        // reselect sends 6, and the next reselect sends 5 again.
        order.setImageResource(R.mipmap.icon_filter_order_down);
        switch (position) {
            case 0:
                this.order = -1;
                break;
            case 1:
                this.order = 2;
                break;
            case 2:
                this.order = 6;
                break;
        }
        srf.autoRefresh();
    }


    private void initViewRecycler() {
        goodsGridAdapter = new YGGoodsGridAdapter(R.layout.item_yg_goods, null);
        // Two columns, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(gridLayoutManager);
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(23, 23);
        rv.addItemDecoration(spacingItemDecoration);
        rv.setAdapter(goodsGridAdapter);
        goodsGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the tapped position before the detail screen opens.
                clickPosition = position;
                Intent intent = new Intent(mContext, YYGoodsDetailActivity.class);
                intent.putExtra("TAG_BEAN", (Parcelable) adapter.getData().get(position));
                // A status of 1 opens the detail as YYGoods; any other status opens it as Goods.
                intent.putExtra("TAG_TYPE", ((ShopBean.DataBean)adapter.getData().get(position)).getStatus() != 1 ? GoodsListFragment.Goods : YYGoodsListFragment.YYGoods);
                startActivity(intent);
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

}
