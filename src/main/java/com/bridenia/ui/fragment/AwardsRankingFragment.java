/*
 * Shows one tab of a paged pull-to-refresh ranking list and hands each fetched result to its host
 * AwardsRankingActivity. The type given to newInstance travels through the fragment arguments into
 * every request. Pull-down resets page and pull-up advances it before getLairdList runs. Each
 * response fills the adapter, switches msv between content, empty and no-network, and stops
 * whichever refresh indicator is active.
 */
package com.bridenia.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.AwardsRankingBean;
import com.bridenia.bean.RequestAwardsBean;
import com.bridenia.ui.activity.AwardsRankingActivity;
import com.bridenia.ui.adapter.AwardsRankingAdapter;
import com.bridenia.widget.LinearLineItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import common.base.BaseFragment;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.utils.Utils;
import common.widget.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

public class AwardsRankingFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.msv)
    MultipleStatusView msv;
    /**
     * Read from the TAG_TYPE argument, sent as isnow with every request, and passed back to the
     * host with each result.
     */
    private int type;
    private int page = 1;
    private AwardsRankingAdapter cityRankingAdapter;
    private Gson gson;
    /**
     * Last parsed response, kept so that onVisible can hand it to the host again. It is null until
     * the first successful parse.
     */
    private AwardsRankingBean lairBean;

    public static AwardsRankingFragment newInstance(int type) {
        AwardsRankingFragment awardsRankingFragment = new AwardsRankingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TAG_TYPE", type);
        awardsRankingFragment.setArguments(bundle);
        return awardsRankingFragment;
    }


    @Override
    protected int setLayoutId() {
        return R.layout.frag_awards_ranking;
    }

    @Override
    protected void initView() {
        type = getArguments().getInt("TAG_TYPE");
        gson = new Gson();
        initRcy();
        initSmartRefreshLayout();
    }

    @Override
    protected void initData() {
        // The first load goes through autoRefresh and onRefresh, so it starts on page 1 with the
        // pull-down indicator showing.
        srf.autoRefresh();
    }

    private void initRcy() {
        cityRankingAdapter = new AwardsRankingAdapter(R.layout.item_awards_ranking);
        rcy.setAdapter(cityRankingAdapter);
        rcy.setLayoutManager(new LinearLayoutManager(getActivity()));
        int i = (int) Utils.getApp().getResources().getDimension(R.dimen.px30);
        rcy.addItemDecoration(new LinearLineItemDecoration((int) Utils.getApp().getResources().getDimension(R.dimen.px2), i, i));
    }


    private void initSmartRefreshLayout() {
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
        srf.setEnableRefresh(true);
        srf.setEnableLoadMore(true);


    }

    @Override
    protected void onRefreshData() {

    }


    /**
     * 完成所有下拉刷新状态
     */
    protected void finishAllRefreshState() {
        // Returns early when the views are not bound. Otherwise it stops whichever indicator is
        // active, marking it unsuccessful, and does nothing when the layout is idle.
        if (srf == null) {
            return;
        }
        RefreshState state = srf.getState();
        if (state == RefreshState.Refreshing) {
            srf.finishRefresh(false);
        } else if (state == RefreshState.Loading) {
            srf.finishLoadMore(false);
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getLairdList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getLairdList();
    }

    //获取奖池排行列表
    private void getLairdList() {
        RequestAwardsBean requestAwardsBean = new RequestAwardsBean();
        requestAwardsBean.setToken(getToken());
        requestAwardsBean.setPage(page);
        requestAwardsBean.setIsnow(type);
        RequestManager.getInstance().getAwardsList(mContext, "https://backend.example/index.php/index/Pool/poolList", requestAwardsBean, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int flag, Object o) {
                closeLoading();
                BaseObtain obtain = (BaseObtain) o;
                if (flag == 200) {
                    //获取data对应的json
                    Object data = obtain.getData();
                    String jsonString = gson.toJson(data);
                    if (!TextUtils.isEmpty(jsonString)) {
                        // A null data becomes the text null, which parses back to a null lairBean.
                        // The host still receives that null through setUi, and the branch below
                        // then only stops the indicator.
                        lairBean = gson.fromJson(jsonString, AwardsRankingBean.class);

                        // The host must be an AwardsRankingActivity, or the cast below fails.
                        if (getActivity() != null) {
                            ((AwardsRankingActivity) getActivity()).setUi(lairBean,type);
                        }

                        if (lairBean != null) {
                            List<AwardsRankingBean.DataBean> lairBeanList = lairBean.getData();
                            if (page == 1) {
                                if (lairBeanList != null) {
                                    cityRankingAdapter.setNewData(lairBeanList);
                                } else {
                                    cityRankingAdapter.setNewData(new ArrayList<>());
                                }
                                srf.finishRefresh();
                            } else {
                                if (lairBeanList != null) {
                                    cityRankingAdapter.addData(lairBeanList);
                                }
                                srf.finishLoadMore();
                            }
                        } else {
                            finishAllRefreshState();
                        }
                        // Empty or content is chosen from everything the adapter now holds, not
                        // from this page alone, so an empty later page keeps the content visible.
                        List adapterData = cityRankingAdapter.getData();

                        if (adapterData != null && adapterData.size() > 0) {
                            msv.showContent();
                        } else {
                            msv.showEmpty();
                        }

                    } else {
                        cityRankingAdapter.notifyDataSetChanged();
                        finishAllRefreshState();
                    }

                } else {
                    // Undoes the increment from onLoadMore; for example, a failed page 4 returns
                    // page to 3. Page 1 is never lowered.
                    if (page > 1) {
                        page--;
                    }
                    finishAllRefreshState();
                }
            }

            @Override
            public void onResponseError(Throwable e) {
                closeLoading();
                if (page > 1) {
                    page--;
                }
                finishAllRefreshState();
                // Switches msv to its no-network state even when earlier pages were already shown.
                msv.showNoNetwork();
            }
        });
    }


    @Override
    protected void onVisible() {
        super.onVisible();

        // Each time this tab becomes visible, the host gets the tab's last result and its type, so
        // the host's display follows the visible tab. lairBean may still be null at this point.
        if (getActivity() != null) {
            ((AwardsRankingActivity) getActivity()).setUi(lairBean,type);
        }
    }

}
