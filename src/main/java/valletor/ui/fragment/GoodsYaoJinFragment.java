/*
 * Lists records for one ygid in month sections, with three totals (wait, success, error) shown
 * above the list. Pull-to-refresh and load-more set page and call
 * GoodsHistoryViewModel.yagoYaojinGoodsList. The observer on the view model's LiveData writes the
 * totals, tags each row with its month, then replaces or extends yaojinList, the list the adapter
 * was built on. initData starts the first load through autoRefresh, and callers set ygid through
 * setYgid.
 */
package valletor.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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
import com.valletor.R2;

import common.base.BaseFragment;
import common.utils.TimeUtil;
import common.utils.ViewModelUtils;
import common.widget.MultipleStatusView;
import common.widget.xrecyclerview.XRecyclerView;
import common.widget.xrecyclerview.support.SectionSupport;

import java.util.ArrayList;
import java.util.List;

import valletor.adapter.GoodsYaojinAdapter;
import valletor.bean.GoodsHistoryYaojinBean;
import valletor.utils.SpanUtils;
import valletor.viewmodel.GoodsHistoryViewModel;

public class GoodsYaoJinFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R2.id.tv_wait_settlement)
    AppCompatTextView tvWaitSettlement;
    @BindView(R2.id.tv_finish_settlement)
    AppCompatTextView tvFinishSettlement;
    @BindView(R2.id.tv_cancel)
    AppCompatTextView tvCancel;
    @BindView(R2.id.ll_header_item)
    LinearLayout ll_header_item;
    @BindView(R2.id.rcy)
    XRecyclerView rcy;
    @BindView(R2.id.srf)
    SmartRefreshLayout srf;
    @BindView(R2.id.msv)
    MultipleStatusView msv;

    private GoodsHistoryViewModel viewModel;
    private GoodsYaojinAdapter historyYaojinAdapter;

    /**
     * Page being requested; the observer reads it to choose between replacing and appending.
     */
    private int page = 1;
    private int ygid=0;
    /**
     * Shared with the adapter: it is filled in place, never replaced.
     */
    private List<GoodsHistoryYaojinBean.DataBean> yaojinList = new ArrayList<>();


    public static GoodsYaoJinFragment newInstance() {
        return new GoodsYaoJinFragment();
    }

    @Override
    protected void initViewModel() {
        viewModel = ViewModelUtils.getViewModel(this, GoodsHistoryViewModel.class);

        ViewModelUtils.bindObserve(viewModel, this, srf);

        viewModel.getYaojinMutableLiveData().observe(this, new Observer<GoodsHistoryYaojinBean>() {
            @Override
            public void onChanged(GoodsHistoryYaojinBean data) {
                // Each total is shown as its number, turned into text with + "", followed by 元 and
                // styled by SpanUtils.
                tvWaitSettlement.setText(new SpanUtils().append(data.getWait() + "")
                        .append("元")
                        .setFontSize(12, true)
                        .create());

                tvFinishSettlement.setText(new SpanUtils().append(data.getSuccess() + "")
                        .append("元")
                        .setFontSize(12, true)
                        .create());

                tvCancel.setText(new SpanUtils().append(data.getError() + "")
                        .append("元")
                        .setFontSize(12, true)
                        .create());

                // disposeData runs before the rows reach yaojinList, so every row has a month
                // before the section titles are built from it.
                disposeData(data.getData());

                final List<GoodsHistoryYaojinBean.DataBean> couponList = data.getData();

                // Page 1 clears and refills the list, or shows the empty state when no rows come
                // back.
                if (page == 1) {
                    srf.finishRefresh();
                    if (data.getData() != null && !data.getData().isEmpty()) {
                        msv.showContent();
                        yaojinList.clear();
                        yaojinList.addAll(data.getData());
                    } else {
                        msv.showEmpty();
                    }
                } else {
                    if (data.getData() != null) {
                        yaojinList.addAll(data.getData());
                    }
                    // Load-more ends in the no-more-data state once current_page reaches or passes
                    // last_page.
                    if (data.getCurrent_page() < data.getLast_page()) {
                        srf.finishLoadMore();
                    } else {
                        srf.finishLoadMoreWithNoMoreData();
                    }
                }

                // The adapter holds yaojinList itself, so this single notify covers both replace
                // and append.
                historyYaojinAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onRefreshData() {

    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_yaojin;
    }

    @Override
    protected void initView() {
        ll_header_item.setVisibility(View.GONE);

        initSmartRefreshLayout();

        initRcy();


    }

    /**
     * Sets each row's month from its ptime: the time is formatted with dateFormatMDHM1 and the
     * part before the first / is kept. For a formatted value such as 03/15 10:20, month becomes
     * 03. A null list is skipped.
     */
    private void disposeData(List<GoodsHistoryYaojinBean.DataBean> data) {
        if (data == null) {
            return;
        }

        for (int i = 0; i < data.size(); i++) {
            data.get(i).setMonth(TimeUtil.formatData(TimeUtil.dateFormatMDHM1, data.get(i).getPtime()).split("/")[0]);
        }
    }


    @Override
    protected void initData() {
       // autoRefresh calls onRefresh, so the first request is for page 1.
       srf.autoRefresh();
    }

    private void initRcy() {

        // Rows are grouped under headers from item_yg_history_coupon_label, and getTitle supplies
        // the text written into tv_label.
        SectionSupport<GoodsHistoryYaojinBean.DataBean> sectionSupport = new SectionSupport<GoodsHistoryYaojinBean.DataBean>() {
            @Override
            public int sectionHeaderLayoutId() {
                return R.layout.item_yg_history_coupon_label;
            }

            @Override
            public int sectionTitleTextViewId() {
                return R.id.tv_label;
            }

            @Override
            public String getTitle(GoodsHistoryYaojinBean.DataBean dataBean) {
                // parseInt drops a leading zero, so 03 shows as 3月; a month that is not a number
                // throws here.
                return Integer.parseInt(dataBean.getMonth()) + "月";
            }
        };
        // The adapter receives yaojinList itself, so later changes to that list are what it
        // displays.
        historyYaojinAdapter = new GoodsYaojinAdapter(getActivity(), R.layout.item_goods_history_coupon, yaojinList, sectionSupport);
        rcy.setIAdapter(historyYaojinAdapter);
        rcy.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    private void initSmartRefreshLayout() {
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
        srf.setEnableRefresh(true);
        srf.setEnableLoadMore(true);
    }

    /**
     * Ends whichever of refresh or load-more is running, marking it as failed. It does nothing if
     * srf is null or neither is running.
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
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh restarts at page 1, which makes the observer replace the list.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is increased before the request, so the observer sees the requested page number
        // when the response arrives.
        page++;
        getData();

    }

    private void getData(){
        // Every request carries ygid, which stays 0 unless setYgid was called.
        viewModel.yagoYaojinGoodsList(ygid,page);
    }

    public void setYgid (int ygid){
        this.ygid = ygid;
    }

}
