/*
 * Shows paged order history in an ExpandableListView and keeps every group expanded. ygid comes
 * from the "TAG_NAME" argument. Refresh, load-more and UpdateYgOrderListEvent set page and call
 * getData. getData picks the goods-history or order-history request from the host activity's class
 * name. Responses come back through the shop-bean LiveData observer, which sets or appends adapter
 * data and settles srf. A fetch starts on its own at setup only when the stored "TAG_ISLOGIN" flag
 * is true. onResume starts one again while the adapter holds an empty list.
 */
package valletor.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ExpandableListView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valletor.R;

import common.base.BaseFragment;
import common.utils.ActivityUtils;
import common.utils.LogUtil;
import common.utils.SPUtils;
import common.utils.ViewModelUtils;
import common.widget.MultipleStatusView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import valletor.adapter.YgOrderHistoryAdapter;
import valletor.bean.OrderListYgHistoryBean;
import valletor.bean.event.UpdateYgOrderListEvent;
import valletor.ui.activity.YGCenterActivity;
import valletor.viewmodel.YgOrderViewModel;

/**
 * 历史订单
 */
public class HistoryOrderFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.msv)
    MultipleStatusView msv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.expand_listview)
    ExpandableListView expandListview;
    /**
     * Page numbers start at 1; refresh and the update event reset to 1, and load-more increments
     * before fetching.
     */
    private int page = 1;
    private YgOrderHistoryAdapter adapter;
    private YgOrderViewModel viewModel;
    private int ygid = 0;

    public static HistoryOrderFragment newInstance() {
        HistoryOrderFragment fragment = new HistoryOrderFragment();
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_yg_order_history;
    }

    @Override
    protected void initViewModel() {
        viewModel = ViewModelUtils.getViewModel(this, YgOrderViewModel.class);
        ViewModelUtils.bindObserve(viewModel, this, srf);
        viewModel.getShopBeanMutableLiveData().observe(this, new Observer<OrderListYgHistoryBean>() {
            @Override
            public void onChanged(OrderListYgHistoryBean orderListYgHistoryBean) {
                // Page 1 replaces the adapter's data through setData; later pages go through
                // addData below.
                if (page == 1) {
                    srf.finishRefresh();
                    if (orderListYgHistoryBean.getData() == null || orderListYgHistoryBean.getData().isEmpty()) {
                        msv.showEmpty();
                    } else {
                        msv.showContent();
                        adapter.setData(orderListYgHistoryBean.getData());
                    }
                } else {
                    if (orderListYgHistoryBean.getData() != null) {
                        adapter.addData(orderListYgHistoryBean.getData());
                    }
                    // current_page below last_page keeps load-more open; at or past last_page,
                    // load-more ends with no more data.
                    if (orderListYgHistoryBean.getCurrent_page() < orderListYgHistoryBean.getLast_page()) {
                        //刷新或者加载更多完成
                        srf.finishLoadMore();
                    } else {
                        if (orderListYgHistoryBean.getCurrent_page() >= orderListYgHistoryBean.getLast_page()) {
                            //加载更多完成并且加载完全部数据！
                            srf.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
                // Every group is expanded again after each response, so newly set or appended
                // groups show their children; the bound is read after the data changes.
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    expandListview.expandGroup(i);
                }

            }
        });
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, or without the key, ygid stays 0.
            ygid = bundle.getInt("TAG_NAME", 0);
        }
        // The adapter is created before initSmartRefreshLayout, whose autoRefresh can lead to a
        // response that the observer writes into adapter.
        initListView();
        initSmartRefreshLayout();
    }

    private void initListView() {
        // A null indicator hides the list's default group arrow.
        expandListview.setGroupIndicator(null);
        adapter = new YgOrderHistoryAdapter(getActivity(), expandListview);
        expandListview.setAdapter(adapter);
        adapter.setOnTerminationOrderListener(new YgOrderHistoryAdapter.OnTerminationOrderListener() {
            @Override
            public void onTerminationOrder(int ygid, int groupPosition) {

                // The bean is looked up by groupPosition, and the callback's ygid argument goes
                // unused. Only type 2 opens YGCenterActivity with TAG_TYPE 1, pnum and ygid; any
                // other type does nothing.
                OrderListYgHistoryBean.DataBean dataBean = adapter.getData().get(groupPosition);
                if (dataBean.getType() == 2) {
                    Intent intent = new Intent(mContext, YGCenterActivity.class);
                    intent.putExtra("TAG_TYPE", 1);
                    intent.putExtra("pnum", dataBean.getPnum());
                    intent.putExtra("ygid", dataBean.getYgid());
                    ActivityUtils.startActivity(intent);

                }
            }
        });
    }

    /**
     * 初始化
     */
    private void initSmartRefreshLayout() {
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
        srf.setEnableRefresh(true);//是否启用下拉刷新功能
        srf.setEnableLoadMore(true);//是否启用上拉加载功能
        // The login flag is read from shared preferences with default false, so no automatic fetch
        // starts unless the flag was stored as true.
        boolean isLogin = SPUtils.getBoolean(mContext,"TAG_ISLOGIN",false);
        if (isLogin){
            srf.autoRefresh();
        }
    }

    /**
     * Ends a running refresh or load-more as failed; it returns early when srf is unbound.
     */
    protected void finishAllRefreshState() {
        if (srf == null) {
            return;
        }
        if (srf.getState() == RefreshState.Refreshing) {
            srf.finishRefresh(false);
        } else if (srf.getState() == RefreshState.Loading) {
            srf.finishLoadMore(false);
        }
    }

    /**
     * Refetches from the first page after resetting page to 1. It runs on the main thread
     * because the response updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateYgOrderList(UpdateYgOrderListEvent yFeeEvent) {
        page = 1;
        getData();
    }

    @Override
    public boolean registerEventBus() {
        // Returning true asks the base class to register this fragment, which updateYgOrderList
        // needs in order to receive UpdateYgOrderListEvent.
        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onRefreshData() {

    }

    private void getData() {
        // The request choice depends on whether the host activity's local class name contains
        // "YYGoodsDetailActivity"; any other host gets the order-history request.
        LogUtil.d("order","activity="+getActivity().getLocalClassName());
        if (getActivity().getLocalClassName().contains("YYGoodsDetailActivity")) {
            viewModel.yagoHistoryGoodsList(ygid, page, srf);
        } else {
            viewModel.yagoHistoryOrderList(ygid, page, srf);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // A fetch restarts only when the adapter exists and holds a non-null, empty list. Any
            // exception here is printed and swallowed, so onResume never fails.
            if (adapter != null && adapter.getData() != null && adapter.getData().isEmpty()) {
                srf.autoRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
