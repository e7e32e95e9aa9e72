/*
 * Runs a refreshable, pageable ledger list: refresh sets page to 1 and load-more raises it, and
 * both ask CheckInViewModel.beanList for that page with the type from the arguments. The result
 * arrives later on the view model's LiveData, and the observer chooses between replacing and
 * appending by the current page value, so page must still hold the page of the request in flight.
 * Views come from initView and the view model from initViewModel; both must run before initData
 * starts the first load.
 */
package valletor.ui.fragment;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valletor.R;

import common.base.BaseFragment;
import common.utils.ViewModelUtils;
import common.widget.MultipleStatusView;

import valletor.adapter.BeanDetailAdapter;
import valletor.bean.BeanDetailBean;
import valletor.viewmodel.CheckInViewModel;

/**
 * One page of 摇豆明细: the bean ledger of type 0 all, 1 income or 2 spending (the tab position).
 */
public class BeanFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    private SmartRefreshLayout srf;
    private MultipleStatusView msv;
    private BeanDetailAdapter beanDetailAdapter;
    private CheckInViewModel viewModel;
    /**
     * Page of the latest request, starting at 1; the observer reads it when the response arrives.
     */
    private int page = 1;

    /**
     * position is stored under "TAG_NAME" and later sent as the ledger type.
     */
    public static BeanFragment newInstance(int position) {
        BeanFragment fragment = new BeanFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TAG_NAME", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        // Shares the ranking page's layout, which must therefore provide srf, msv and rcy.
        return R.layout.fragment_yaojin_ranking;
    }

    @Override
    protected void initView() {
        srf = mRootView.findViewById(R.id.srf);
        msv = mRootView.findViewById(R.id.msv);
        RecyclerView rcy = mRootView.findViewById(R.id.rcy);
        rcy.setLayoutManager(new LinearLayoutManager(mContext));
        beanDetailAdapter = new BeanDetailAdapter(R.layout.item_bean_detail);
        rcy.setAdapter(beanDetailAdapter);
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
    }

    @Override
    protected void initViewModel() {
        viewModel = ViewModelUtils.getViewModel(this, CheckInViewModel.class);
        ViewModelUtils.bindObserve(viewModel, this, srf);
        // Observing with this fragment as owner stops updates once the fragment is destroyed.
        viewModel.getBeanDetailMutableLiveData().observe(this, new Observer<BeanDetailBean>() {
            @Override
            public void onChanged(BeanDetailBean bean) {
                // Page 1 replaces the rows (an empty page shows the empty view), later pages append.
                if (page == 1) {
                    srf.finishRefresh();
                    // A null list counts as empty, the same as a list with no rows.
                    if (bean.getData() == null || bean.getData().isEmpty()) {
                        msv.showEmpty();
                    } else {
                        msv.showContent();
                        beanDetailAdapter.setNewData(bean.getData());
                    }
                } else {
                    // A null later page appends nothing but still closes the load-more state
                    // below.
                    if (bean.getData() != null) {
                        beanDetailAdapter.addData(bean.getData());
                    }
                    // Example: current_page 2 of last_page 3 keeps load-more on; 3 of 3 marks no
                    // more data so the footer stops asking.
                    if (bean.getCurrent_page() < bean.getLast_page()) {
                        srf.finishLoadMore();
                    } else {
                        srf.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Loads page 1 through onRefresh once the page is first shown.
        srf.autoRefresh();
    }

    @Override
    protected void onRefreshData() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the next response replace the rows instead of appending.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getData();
    }

    private void getData() {
        // getArguments is only set when the fragment is made through newInstance, which this call
        // relies on.
        viewModel.beanList(page, getArguments().getInt("TAG_NAME"));
    }
}
