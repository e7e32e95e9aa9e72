/*
 * Shows a paged list of profit records with day section headers, along with three summary amounts.
 * A pull-to-refresh or load-more gesture asks YgProfitViewModel for one page, and each result
 * reaches setData through LiveData. setData checks whether the refresh layout is loading to decide
 * whether to replace or append the shared list. It then redraws the adapter, updates the header
 * amounts and stops paging once the last page has arrived. The page counter advances only when
 * appended results come back.
 */
package valletor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valletor.R;

import common.base.BaseActivity;
import common.utils.TimeUtil;
import common.utils.ViewModelUtils;
import common.widget.MultipleStatusView;
import common.widget.TopBar;
import common.widget.xrecyclerview.XRecyclerView;
import common.widget.xrecyclerview.support.SectionSupport;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import valletor.adapter.YgProfitParticularsAdapter;
import valletor.bean.YgProfitBean;
import valletor.viewmodel.YgProfitViewModel;

/**
 * Description:摇购收益明细页面
 */
public class YgProfitParticularsActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.rcy)
    XRecyclerView rcy;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.msv)
    MultipleStatusView msv;
    @BindView(R.id.tv_modern_profit)
    AppCompatTextView tvModernProfit;
    @BindView(R.id.tv_today_profit)
    AppCompatTextView tvTodayProfit;
    @BindView(R.id.ll_header_item)
    LinearLayout llHeaderItem;
    @BindView(R.id.tv_total_profit)
    AppCompatTextView tvTotalProfit;

    private YgProfitParticularsAdapter adapter;
    private YgProfitViewModel viewModel;
    private Gson gson;
    /**
     * The last page whose results were appended to list. onRefresh resets it to 1, and setData
     * increments it after a load-more.
     */
    private int page = 1;
    /**
     * This same instance is handed to the adapter, so it is changed in place and then announced
     * with notifyDataSetChanged rather than replaced.
     */
    private List<YgProfitBean.DataBean> list = new ArrayList<>();


    public static Intent getLaunchIntent(Context mContext) {
        return new Intent(mContext, YgProfitParticularsActivity.class);
    }

    @Override
    public int bindLayout() {
        return R.layout.act_profit_yg_particulars;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_f00e33;
    }

    @Override
    public void initView() {
        initTopBar();
        gson = new Gson();
        initRcy();
        initSmartRefreshLayout();
    }


    @Override
    protected void initViewModel() {
        viewModel = ViewModelUtils.getViewModel(this, YgProfitViewModel.class);
        ViewModelUtils.bindObserve(viewModel, this, srf);
        // Every emission, whether from a refresh or a load-more, goes through setData.
        viewModel.getShopBeanMutableLiveData().observe(this, new Observer<YgProfitBean>() {
            @Override
            public void onChanged(YgProfitBean data) {
                setData(data);
            }
        });
    }


    private void initTopBar() {
        topbar.setLeftIcon(R.drawable.wite_back, view -> finish());
        topbar.setCenterTextColor(R.color.white);
        topbar.setCenterText("摇购收益");
    }

    private void initSmartRefreshLayout() {
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
        srf.setEnableRefresh(true);//启用下拉刷新
        srf.setEnableLoadMore(true);//启用加载更多
        // autoRefresh fires onRefresh, so the first page is requested as soon as the view starts.
        // The listeners must be set before this call, as they are above.
        srf.autoRefresh();

    }

    private void initRcy() {
        // Each item's section title is its ptime formatted with dateFormatYMD, which groups rows
        // under a text header for their day.
        SectionSupport<YgProfitBean.DataBean> sectionSupport = new SectionSupport<YgProfitBean.DataBean>() {

            @Override
            public int sectionHeaderLayoutId() {
                return R.layout.item_label;
            }


            @Override
            public int sectionTitleTextViewId() {
                return R.id.tv_time;
            }

            @Override
            public String getTitle(YgProfitBean.DataBean info) {
                return TimeUtil.formatData(TimeUtil.dateFormatYMD, info.getPtime());
            }
        };
        // The adapter is given list itself, not a copy.
        adapter = new YgProfitParticularsAdapter(this, R.layout.item_yg_profit, list, sectionSupport);
        rcy.setIAdapter(adapter);
        rcy.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Ends whichever gesture is active and marks it as failed; it does nothing when srf is null or
     * the layout is idle.
     */
    protected void finishAllRefreshState() {
        if (srf == null) return;
        if (srf.getState() == RefreshState.Refreshing) {
            srf.finishRefresh(false);
        } else if (srf.getState() == RefreshState.Loading) {
            srf.finishLoadMore(false);
        }
    }


    /**
     * Example: page is 1 and a load-more asks for page 2. The reply arrives while srf is Loading,
     * so page becomes 2 and the items are appended. If current_page 2 is at least last_page 2,
     * loading more is turned off.
     */
    private void setData(YgProfitBean bean) {
        if (null != bean) {
            msv.showContent();
            List<YgProfitBean.DataBean> beanList = bean.getData();
            int current_page = bean.getCurrent_page();
            int last_page = bean.getLast_page();
            // On a refresh a null data list keeps the old items, but the refresh still finishes.
            if (srf.getState() != RefreshState.Loading) {
                if (beanList != null) {
                    list.clear();
                    list.addAll(beanList);
                }
                srf.finishRefresh();
            } else {
                // page is advanced even if beanList is null, so the next load-more asks for the
                // following page.
                page++;
                if (beanList != null) {
                    list.addAll(beanList);
                }
                srf.finishLoadMore();
            }
            // The emptiness check uses the accumulated list, not this response, so an empty later
            // page still keeps earlier rows visible.
            if (list.size() > 0) {
                llHeaderItem.setVisibility(View.VISIBLE);
                msv.showContent();
            } else {
                llHeaderItem.setVisibility(View.GONE);
                msv.showEmpty();
            }
            adapter.notifyDataSetChanged();
            // Summary amounts are refreshed from every response, including load-more pages.
            // Through string concatenation, a null amount shows as "¥null".
            tvModernProfit.setText("¥" + bean.getCurrentProfit());
            tvTodayProfit.setText("¥" + bean.getDayProfit());
            tvTotalProfit.setText("¥" + bean.getCountProfit());

            // The no-more-data state is set here, after finishRefresh or finishLoadMore has
            // already run for this response.
            if (current_page >= last_page) {
                srf.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
            }

        } else {
            // A null bean shows the empty view but leaves list, the header amounts and the refresh
            // state unchanged.
            msv.showEmpty();
        }

    }


    /**
     * Orders two items by their ptime rendered as day text and compared as strings, so items from
     * the same day compare equal.
     */
    private class ProfitParticularsComparator implements Comparator<YgProfitBean.DataBean> {

        /**
         * 按照创建时间进行排序
         */
        @Override
        public int compare(YgProfitBean.DataBean info1, YgProfitBean.DataBean info2) {
            long times = info1.getPtime();
            String time = TimeUtil.formatData(TimeUtil.dateFormatYMD, times);
            times = info2.getPtime();
            String time1 = TimeUtil.formatData(TimeUtil.dateFormatYMD, times);
            if (time != null && time1 != null) {
                return time.compareTo(time1);
            } else {
                return -1;
            }
        }
    }


    private void getRepositData() {
        // Requests the page number currently held in page; only onRefresh calls this, after
        // setting page to 1.
        viewModel.ygProfit(page);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Paging restarts from the first page, and setData will replace the list because the
        // layout is refreshing rather than loading.
        page = 1;
        getRepositData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The next page is requested, and page advances in setData only once its results are
        // appended.
        viewModel.ygProfit(page + 1);
    }

    @Override
    public void doBusiness(Context mContext) {
    }
}
