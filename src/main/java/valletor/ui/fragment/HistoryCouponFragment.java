/*
 * Shows a paged coupon history list grouped under month headers. A pull-to-refresh sets page to 1
 * and a load-more increments it. Both then call getData, which asks the view model for ygid and
 * page. Each response arrives through the coupon LiveData observer: it stamps a month on every
 * entry, replaces or extends couponList, settles the refresh layout and redraws the adapter.
 * couponList is the same instance the adapter reads, so it is changed in place and never
 * reassigned. ygid stays 0 unless setYgid is called before a fetch.
 */
package valletor.ui.fragment;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valletor.R;

import common.base.BaseFragment;
import common.utils.StringUtils;
import common.utils.TimeUtil;
import common.utils.ViewModelUtils;
import common.widget.MultipleStatusView;
import common.widget.xrecyclerview.XRecyclerView;
import common.widget.xrecyclerview.support.SectionSupport;

import java.util.ArrayList;
import java.util.List;

import valletor.adapter.HistoryCouponAdapter;
import valletor.bean.OrderHistoryCouponBean;
import valletor.viewmodel.YgOrderViewModel;

/**
 * 历史交易-优惠券
 */
public class HistoryCouponFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.msv)
    MultipleStatusView msv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.rcy)
    XRecyclerView rcy;
    /**
     * Page numbers start at 1; onRefresh resets to 1 and onLoadMore increments before fetching.
     */
    private int page = 1;
    private YgOrderViewModel viewModel;
    private int ygid = 0;
    /**
     * Passed to HistoryCouponAdapter in initRcy, so the observer clears and refills this list and
     * then calls notifyDataSetChanged.
     */
    private List<OrderHistoryCouponBean.DataBean> couponList = new ArrayList<>();
    private HistoryCouponAdapter historyCouponAdapter;
    public static HistoryCouponFragment newInstance() {
        HistoryCouponFragment fragment = new HistoryCouponFragment();
        return fragment;
    }

    @Override
    protected void initViewModel() {
        viewModel = ViewModelUtils.getViewModel(this, YgOrderViewModel.class);
        ViewModelUtils.bindObserve(viewModel, this, srf);
        viewModel.getCouponMutableLiveData().observe(this, new Observer<OrderHistoryCouponBean>() {
            @Override
            public void onChanged(OrderHistoryCouponBean orderHistoryCouponBean) {
                // Months are stamped before the entries are copied into couponList, because the
                // section headers read getMonth; disposeData ignores a null list.
                disposeData(orderHistoryCouponBean.getData());
                // Page 1 answers a refresh, so a non-empty result replaces the list; an empty or
                // null one shows the empty status view.
                if (page == 1) {
                    srf.finishRefresh();
                    if (orderHistoryCouponBean.getData() == null || orderHistoryCouponBean.getData().isEmpty()) {
                        msv.showEmpty();
                    } else {
                        msv.showContent();
                        couponList.clear();
                        couponList.addAll(orderHistoryCouponBean.getData());
                    }
                } else {
                    // A later page only appends; a null data list adds nothing but still settles
                    // load-more below.
                    if (orderHistoryCouponBean.getData() != null) {
                        couponList.addAll(orderHistoryCouponBean.getData());
                    }
                    // current_page below last_page means more pages remain. Equal or above means
                    // the last page came in, so load-more shows no more data.
                    if (orderHistoryCouponBean.getCurrent_page() < orderHistoryCouponBean.getLast_page()) {
                        //刷新或者加载更多完成
                        srf.finishLoadMore();
                    } else {
                        if (orderHistoryCouponBean.getCurrent_page() >= orderHistoryCouponBean.getLast_page()) {
                            //加载更多完成并且加载完全部数据！
                            srf.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
                // Runs after every response, first page or later, so the list redraws even when
                // nothing was appended.
                historyCouponAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_yg_coupon;
    }

    @Override
    protected void initView() {
        initSmartRefreshLayout();
        initRcy();
    }

    /**
     * Each entry's ptime is formatted with TimeUtil.dateFormatMDHM1, and the text before the first
     * "/" becomes its month, e.g. "03/15 10:20" gives "03".
     */
    private void disposeData(List<OrderHistoryCouponBean.DataBean> data) {
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            String time = TimeUtil.formatData(TimeUtil.dateFormatMDHM1, data.get(i).getPtime());
            data.get(i).setMonth(time.split("/")[0]);
        }
    }

    @Override
    protected void initData() {
        srf.autoRefresh();
    }

    @Override
    protected void onRefreshData() {

    }

    private void initRcy() {
        SectionSupport<OrderHistoryCouponBean.DataBean> threeLevelSection = new SectionSupport<OrderHistoryCouponBean.DataBean>() {


            @Override
            public int sectionHeaderLayoutId() {
                return R.layout.item_yg_history_coupon_label;
            }

            @Override
            public int sectionTitleTextViewId() {
                return R.id.tv_label;
            }

            @Override
            public String getTitle(OrderHistoryCouponBean.DataBean t) {
                // The month goes through StringUtils.isEmptyReturnZero before Integer.parseInt, so
                // "03" becomes 3 and the header reads "3月".
                return Integer.parseInt(StringUtils.isEmptyReturnZero(t.getMonth())) + "月";
            }


        };
        // The section support makes headers from item_yg_history_coupon_label with the title in
        // tv_label; rows use item_yg_history_coupon.
        historyCouponAdapter = new HistoryCouponAdapter(getActivity(), R.layout.item_yg_history_coupon, couponList, threeLevelSection);
        rcy.setIAdapter(historyCouponAdapter);
        rcy.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    /**
     * 初始化
     */
    private void initSmartRefreshLayout() {
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
        srf.setEnableRefresh(true);//是否启用下拉刷新功能
        srf.setEnableLoadMore(true);//是否启用上拉加载功能
    }

    /**
     * Ends whichever animation is running, refresh or load-more, with a failed result; the null
     * check covers calls made while srf is unbound.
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

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getData();
    }

    public void setYgid(int ygid) {
        this.ygid = ygid;
    }

    private void getData() {
        // srf is handed to the view model along with the query, as it was to bindObserve.
        viewModel.yagoCouponList(ygid, page, srf);
    }
}
