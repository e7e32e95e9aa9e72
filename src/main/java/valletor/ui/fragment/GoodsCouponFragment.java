/*
 * Requests coupon pages for ygid through GoodsHistoryViewModel, refresh setting page to 1 and
 * load-more raising it. Each response gets a month stamped on every row from its ptime, then its
 * rows go into couponList, the list the sectioned adapter was built over, and the adapter is told
 * the whole set changed. The section support titles each group header from that month. The
 * @BindView fields must be bound before initView and initViewModel use them.
 */
package valletor.ui.fragment;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valletor.R;

import common.base.BaseFragment;
import common.utils.TimeUtil;
import common.utils.ViewModelUtils;
import common.widget.MultipleStatusView;
import common.widget.xrecyclerview.XRecyclerView;
import common.widget.xrecyclerview.support.SectionSupport;

import java.util.ArrayList;
import java.util.List;

import valletor.adapter.GoodsCouponAdapter;
import valletor.bean.GoodsHistoryCouponBean;
import valletor.viewmodel.GoodsHistoryViewModel;

/**
 * 商品：优惠券记录. Paged list of one goods' coupons grouped by month.
 */
public class GoodsCouponFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.msv)
    MultipleStatusView msv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.rcy)
    XRecyclerView rcy;

    private GoodsHistoryViewModel viewModel;
    private GoodsCouponAdapter goodsCouponAdapter;
    /**
     * Page of the latest request; the observer reads it to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * 0 until setYgid is called. A new value is used from the next request.
     */
    private int ygid = 0;
    /**
     * The adapter shows this list, so it is changed in place.
     */
    private List<GoodsHistoryCouponBean.DataBean> couponList = new ArrayList<>();

    public static GoodsCouponFragment newInstance() {
        return new GoodsCouponFragment();
    }

    @Override
    protected void initViewModel() {
        viewModel = ViewModelUtils.getViewModel(this, GoodsHistoryViewModel.class);
        // srf is handed over here, so the views must already be bound when this runs.
        ViewModelUtils.bindObserve(viewModel, this, srf);
        viewModel.getCouponMutableLiveData().observe(this, new Observer<GoodsHistoryCouponBean>() {
            @Override
            public void onChanged(GoodsHistoryCouponBean data) {
                // Months are set before the rows reach couponList, because section titles read them.
                disposeData(data.getData());
                // Page 1 replaces the rows (an empty page shows the empty view), later pages append.
                if (page == 1) {
                    // Only page 1 ends the pull-to-refresh state; later pages end load-more
                    // instead.
                    srf.finishRefresh();
                    // A null list is handled the same as an empty one.
                    if (data.getData() == null || data.getData().isEmpty()) {
                        msv.showEmpty();
                    } else {
                        msv.showContent();
                        // The rows of the earlier pages are dropped before the new first page is
                        // added.
                        couponList.clear();
                        couponList.addAll(data.getData());
                    }
                } else {
                    // A null later page adds nothing but still ends the load-more state below.
                    if (data.getData() != null) {
                        couponList.addAll(data.getData());
                    }
                    // Example: current_page 1 of last_page 2 keeps load-more on; 2 of 2 shows no
                    // more data.
                    if (data.getCurrent_page() < data.getLast_page()) {
                        srf.finishLoadMore();
                    } else {
                        srf.finishLoadMoreWithNoMoreData();
                    }
                }
                // Runs for every response, including an empty first page, so the adapter always
                // reflects couponList.
                goodsCouponAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Month is the text before the first "/" of the formatted ptime.
     */
    private void disposeData(List<GoodsHistoryCouponBean.DataBean> data) {
        // Returns at once on a null list, so the null checks below are still reached.
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            // With no "/" in the formatted text, split gives the whole text back and that becomes
            // the month.
            data.get(i).setMonth(TimeUtil.formatData(TimeUtil.dateFormatMDHM1, data.get(i).getPtime()).split("/")[0]);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_yg_coupon;
    }

    @Override
    protected void initView() {
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
        SectionSupport<GoodsHistoryCouponBean.DataBean> sectionSupport = new SectionSupport<GoodsHistoryCouponBean.DataBean>() {
            @Override
            public int sectionHeaderLayoutId() {
                return R.layout.item_yg_history_coupon_label;
            }

            @Override
            public int sectionTitleTextViewId() {
                return R.id.tv_label;
            }

            // parseInt throws on non-digit text, so the month part of the formatted time must be
            // numeric.
            @Override
            public String getTitle(GoodsHistoryCouponBean.DataBean dataBean) {
                // "03" becomes "3月".
                return Integer.parseInt(dataBean.getMonth()) + "月";
            }
        };
        // The adapter keeps couponList itself, so only changes made to that same list ever show.
        goodsCouponAdapter = new GoodsCouponAdapter(getActivity(), R.layout.item_goods_history_coupon, couponList, sectionSupport);
        rcy.setIAdapter(goodsCouponAdapter);
        rcy.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void initData() {
        // Loads page 1 through onRefresh.
        srf.autoRefresh();
    }

    @Override
    protected void onRefreshData() {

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

    private void getData() {
        // Sends the current ygid and page together; ygid is 0 when setYgid was never called.
        viewModel.yagoCouponGoodsList(ygid, page);
    }

    public void setYgid(int ygid) {
        this.ygid = ygid;
    }
}
