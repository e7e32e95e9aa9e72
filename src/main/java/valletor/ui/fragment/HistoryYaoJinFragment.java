/*
 * Shows a paged invitation-cash history grouped under month headers, above three totals. Each
 * response from the yaojin LiveData writes the pending, settled and cancelled amounts as a number
 * followed by 元. It then stamps months on the entries, replaces or extends yaojinList, settles srf
 * and redraws the adapter. A refresh sets page to 1 and a load-more increments it; getData then
 * sends ygid and page to the view model. ygid has no initializer, so it is 0 until setYgid runs.
 */
package valletor.ui.fragment;

import androidx.appcompat.widget.AppCompatTextView;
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
import common.utils.TimeUtil;
import common.utils.ViewModelUtils;
import common.widget.MultipleStatusView;
import common.widget.xrecyclerview.XRecyclerView;
import common.widget.xrecyclerview.support.SectionSupport;

import java.util.ArrayList;
import java.util.List;

import valletor.adapter.HistoryYaojinAdapter;
import valletor.bean.OrderHistoryYaojinBean;
import valletor.utils.SpanUtils;
import valletor.viewmodel.YgOrderViewModel;

/**
 * 历史交易-邀请现金
 */
public class HistoryYaoJinFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tv_wait_settlement)
    AppCompatTextView tvWaitSettlement;
    @BindView(R.id.tv_finish_settlement)
    AppCompatTextView tvFinishSettlement;
    @BindView(R.id.tv_cancel)
    AppCompatTextView tvCancel;
    @BindView(R.id.msv)
    MultipleStatusView msv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.rcy)
    XRecyclerView rcy;
    /**
     * Defaults to 0 and is sent with every request made by getData.
     */
    private int ygid;
    private int page = 1;
    private YgOrderViewModel viewModel;

    /**
     * The adapter reads this same instance, so the observer clears and refills it rather than
     * assigning a new list.
     */
    private List<OrderHistoryYaojinBean.DataBean> yaojinList = new ArrayList<>();
    private HistoryYaojinAdapter historyYaojinAdapter;
    public static HistoryYaoJinFragment newInstance() {
        HistoryYaoJinFragment fragment = new HistoryYaoJinFragment();
        return fragment;
    }

    @Override
    protected void initViewModel() {
        viewModel = ViewModelUtils.getViewModel(this, YgOrderViewModel.class);
        ViewModelUtils.bindObserve(viewModel, this, srf);
        viewModel.getYaojinMutableLiveData().observe(this, new Observer<OrderHistoryYaojinBean>() {
            @Override
            public void onChanged(OrderHistoryYaojinBean orderHistoryYaojinBean) {
                //待结算:元 已结算:元 已取消:元
                tvWaitSettlement.setText(new SpanUtils().append("" +orderHistoryYaojinBean.getWait()).append("元").setFontSize(12, true).create());
                // The totals are rewritten on every response, later pages included, so they always
                // show the latest fetch; "" + value turns each number into text.
                tvFinishSettlement.setText(new SpanUtils().append("" +orderHistoryYaojinBean.getSuccess()).append("元").setFontSize(12, true).create());
                tvCancel.setText(new SpanUtils().append("" +orderHistoryYaojinBean.getError()).append("元").setFontSize(12, true).create());
                // Months are stamped before the entries enter yaojinList, because getTitle reads
                // them; a null list is skipped.
                disposeData(orderHistoryYaojinBean.getData());
                // Page 1 replaces the list when it has entries and shows the empty view otherwise.
                if (page == 1) {
                    srf.finishRefresh();
                    if (orderHistoryYaojinBean.getData() == null || orderHistoryYaojinBean.getData().isEmpty()) {
                        msv.showEmpty();
                    } else {
                        msv.showContent();
                        yaojinList.clear();
                        yaojinList.addAll(orderHistoryYaojinBean.getData());
                    }
                } else {
                    // Later pages only append; a null data list adds nothing.
                    if (orderHistoryYaojinBean.getData() != null) {
                        yaojinList.addAll(orderHistoryYaojinBean.getData());
                    }
                    // Below last_page keeps load-more open. Equal to or above it ends load-more
                    // with no more data.
                    if (orderHistoryYaojinBean.getCurrent_page() < orderHistoryYaojinBean.getLast_page()) {
                        //刷新或者加载更多完成
                        srf.finishLoadMore();
                    } else {
                        if (orderHistoryYaojinBean.getCurrent_page() >= orderHistoryYaojinBean.getLast_page()) {
                            //加载更多完成并且加载完全部数据！
                            srf.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
                // Redraws after every response, whether or not rows were added.
                historyYaojinAdapter.notifyDataSetChanged();
            }
        });
    }
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_yaojin;
    }
    @Override
    protected void initView() {
        initSmartRefreshLayout();
        initRcy();
    }

    /**
     * The text before the first "/" of the formatted ptime becomes the month, e.g. "03/15 10:20"
     * gives "03".
     */
    private void disposeData(List<OrderHistoryYaojinBean.DataBean> data) {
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
        SectionSupport<OrderHistoryYaojinBean.DataBean> threeLevelSection = new SectionSupport<OrderHistoryYaojinBean.DataBean>() {


            @Override
            public int sectionHeaderLayoutId() {
                return R.layout.item_yg_history_coupon_label;
            }

            @Override
            public int sectionTitleTextViewId() {
                return R.id.tv_label;
            }

            @Override
            public String getTitle(OrderHistoryYaojinBean.DataBean t) {
                // The month must be numeric text, since Integer.parseInt throws
                // NumberFormatException otherwise; "03" yields "3月".
                return   Integer.parseInt(t.getMonth()) + "月";
            }


        };
        // It reuses the coupon history row and header layouts, and it shares yaojinList with this
        // fragment.
        historyYaojinAdapter = new HistoryYaojinAdapter(getActivity(), R.layout.item_yg_history_coupon, yaojinList,threeLevelSection);
        rcy.setIAdapter(historyYaojinAdapter);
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
     * Marks whichever animation is running, refresh or load-more, as failed; it returns early
     * while srf is unbound.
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
        // A refresh always restarts from the first page.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is incremented before the request, so the observer sees a value above 1 and
        // appends.
        page++;
        getData();
    }

    private void getData() {
        viewModel.yagoYaojinList(ygid, page, srf);

    }

    /**
     * Takes effect on the next fetch; a list that is already loaded is not refetched.
     */
    public void setYgid(int ygid) {
        this.ygid = ygid;
    }
}
