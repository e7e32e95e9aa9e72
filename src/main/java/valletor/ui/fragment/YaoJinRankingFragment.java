/*
 * Shows a paged ranking list for one ygid and type, filled from YgCenterViewModel.yagoRankingList.
 * Pull-to-refresh resets page to 1, and load-more increments it before getData sends the request.
 * The LiveData observer reads page to choose between replacing the list, with msv showing the
 * empty or content state, and appending to it. ygid comes from a YaojinRankingFragmentDialog
 * parent when there is one, otherwise from setYgid; setType changes type and reloads.
 */
package valletor.ui.fragment;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valletor.R;
import com.valletor.R2;

import common.base.BaseFragment;
import common.utils.ViewModelUtils;
import common.widget.MultipleStatusView;

import valletor.adapter.YaojinRankingAdapter;
import valletor.bean.YaojinRankingtBean;
import valletor.viewmodel.YgCenterViewModel;

/**
 * 摇金排行榜
 */
public class YaoJinRankingFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R2.id.rcy)
    RecyclerView rcy;
    @BindView(R2.id.srf)
    SmartRefreshLayout srf;
    @BindView(R2.id.msv)
    MultipleStatusView msv;
    /**
     * 1 during a refresh; onLoadMore raises it before each request.
     */
    private int page = 1;
    private int ygid;
    /**
     * Sent with each request; stays 0 until setType changes it.
     */
    private int type = 0;
    private YgCenterViewModel viewModel;
    private YaojinRankingAdapter yaojinRankingAdapter;

    public static YaoJinRankingFragment newInstance() {
        return new YaoJinRankingFragment();
    }

    @Override
    protected void onRefreshData() {
        srf.autoRefresh();
    }

    protected void getData() {
        // A YaojinRankingFragmentDialog parent overrides any value given through setYgid, on every
        // request.
        if (getParentFragment() instanceof YaojinRankingFragmentDialog) {
            ygid = ((YaojinRankingFragmentDialog)getParentFragment()).getYgid();
        }
        viewModel.yagoRankingList(ygid, page, type);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_yaojin_ranking;
    }

    @Override
    protected void initViewModel() {
        viewModel = ViewModelUtils.getViewModel(this, YgCenterViewModel.class);
        ViewModelUtils.bindObserve(viewModel, this, srf);
        viewModel.getYaojinRankingtBeanMutableLiveData().observe(this, new Observer<YaojinRankingtBean>() {
            @Override
            public void onChanged(YaojinRankingtBean bean) {
                // page 1 marks the reply to a refresh: it ends the refresh and switches msv to the
                // empty or content state.
                if (page == 1) {
                    srf.finishRefresh();
                    if (bean.getData() == null || bean.getData().isEmpty()) {
                        msv.showEmpty();
                    } else {
                        msv.showContent();
                        yaojinRankingAdapter.setNewData(bean.getData());
                    }

                } else {
                    if (bean.getData() != null && !bean.getData().isEmpty()) {
                        yaojinRankingAdapter.addData(bean.getData());
                    }
                    // Example: current_page 1 of last_page 3 keeps load-more open, and 3 of 3
                    // marks the list as having no more data.
                    if (bean.getCurrent_page() < bean.getLast_page()) {
                        srf.finishLoadMore();
                    } else if (bean.getCurrent_page() >= bean.getLast_page()) {
                        srf.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        initSmartRefreshLayout();
        initRcy();
    }

    private void initSmartRefreshLayout() {
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
        srf.setEnableRefresh(true);
        srf.setEnableLoadMore(true);
    }

    /**
     * Ends whichever of refresh or load-more is running, with success false; it does nothing if
     * srf is not bound.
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

    private void initRcy() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcy.setLayoutManager(linearLayoutManager);
        yaojinRankingAdapter = new YaojinRankingAdapter(R.layout.item_coupon_ranking, null);
        rcy.setAdapter(yaojinRankingAdapter);
    }

    public void setYgid(int ygid) {
        this.ygid = ygid;
    }

    public void setType(int type) {
        // Needs the view bound, because onRefreshData calls srf.autoRefresh, which leads to
        // onRefresh and a page 1 request with the new type.
        this.type = type;
        onRefreshData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the reply arrives, so getData asks for the next page.
        page++;
        getData();
    }
}
