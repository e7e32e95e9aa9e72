/*
 * Lists notices page by page, with pull-to-refresh and load-more. The page field is the shared
 * cursor: onRefresh resets it to 1 and onLoadMore advances it, and both then call getLairdList,
 * which posts that page with the stored token. Page 1 results replace the adapter data, later
 * pages are appended, and the server's current_page and last_page decide whether load-more stays
 * open. Tapping a row serializes that notice to JSON and hands it to the detail screen.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bridenia.IntentManager;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.RequestSystemNoticeBean;
import com.bridenia.bean.SystemNoticeListBean;
import com.bridenia.ui.adapter.SystemNoticeAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import common.base.BaseActivity;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.widget.MultipleStatusView;
import common.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

public class SystemNoticeActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.msv)
    MultipleStatusView msv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;

    /**
     * Page number sent in the next request. It starts at 1 and is moved back by one when a later
     * page fails to load.
     */
    private int page = 1;
    private Gson gson;
    private SystemNoticeAdapter systemNoticeAdapter;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, SystemNoticeActivity.class);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_system_notice;
    }

    @Override
    public void initView() {
        // gson is created before the list and refresh setup because the click listener and the
        // response handler both use it.
        gson = new Gson();
        initTopBar();
        initRecyclerView();
        initSmartRefreshLayout();
    }

    @Override
    public void doBusiness(Context context) {

    }

    private void initTopBar() {
        topbar.setLeftIcon(R.drawable.wite_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setCenterTextColor(R.color.white);
        topbar.setRightTextColor(R.color.white);
        topbar.setCenterText(getString(R.string.mine_gonggao));
    }

    private void initSmartRefreshLayout() {
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
        srf.setEnableRefresh(true);
        srf.setEnableLoadMore(true);
        // autoRefresh triggers onRefresh, which loads page 1. This is the screen's first load,
        // since doBusiness is empty.
        srf.autoRefresh();
    }

    private void initRecyclerView() {
        // The adapter starts without data; rows arrive from the first response through setNewData.
        systemNoticeAdapter = new SystemNoticeAdapter(R.layout.item_system_notice, null);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(systemNoticeAdapter);

        systemNoticeAdapter.setOnItemClickListener((adapter, view, position) -> {
            SystemNoticeListBean.DataBeanX.DataBean dataBean
                    = (SystemNoticeListBean.DataBeanX.DataBean) adapter.getData().get(position);
            IntentManager.toSystemNoticeDetailActivity(this, gson.toJson(dataBean));
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always restarts from the first page, so its response replaces the list rather
        // than appending to it.
        page = 1;
        getLairdList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised before the request; if the request fails, onResponseError moves it back.
        page++;
        getLairdList();
    }

    private void getLairdList() {
        RequestSystemNoticeBean requestSystemNoticeBean = new RequestSystemNoticeBean();
        requestSystemNoticeBean.setToken(getToken());
        requestSystemNoticeBean.setPage(page);

        RequestManager.getInstance().getSystemNoticeList(mContext, "https://api.shop.example/index.php/index/Message/messList",
                requestSystemNoticeBean, new HttpResponseListener() {
                    @Override
                    public void onResponseSuccess(int statusCode, Object response) {
                        closeLoading();

                        BaseObtain baseObtain = (BaseObtain)response;

                        if (statusCode == 200) {
                            Object data = baseObtain.getData();

                            String json = gson.toJson(data);

                            // An empty JSON body only ends the indicators and leaves the list as
                            // it was.
                            if (TextUtils.isEmpty(json)) {
                                systemNoticeAdapter.notifyDataSetChanged();
                                finishAllRefreshState();
                            } else {
                                // The data field is parsed as the DataBeanX page wrapper, which
                                // carries the item list and the current_page and last_page
                                // counters.
                                SystemNoticeListBean.DataBeanX odPage = gson.fromJson(json, SystemNoticeListBean.DataBeanX.class);

                                if (null != odPage && null != odPage.getData()) {
                                    List<SystemNoticeListBean.DataBeanX.DataBean> list = odPage.getData();

                                    if (page == 1) {
                                        if (null != list) systemNoticeAdapter.setNewData(list);
                                        else {
                                            List<SystemNoticeListBean.DataBeanX.DataBean> systemNoticeListBeans = new ArrayList<>();
                                            systemNoticeAdapter.setNewData(systemNoticeListBeans);
                                        }

                                        srf.finishRefresh();
                                    } else {
                                        if (null != list)  systemNoticeAdapter.addData(list);
                                        srf.finishLoadMore();
                                    }

                                    // While current_page is below last_page, more can load. When
                                    // they are equal, for example on page 3 of 3, or past it,
                                    // load-more is closed with no more data.
                                    if (odPage.getCurrent_page() < odPage.getLast_page())
                                        srf.finishLoadMore();
                                    else
                                        srf.finishLoadMoreWithNoMoreData();


                                } else {
                                    // A response with no wrapper or no list ends whichever
                                    // indicator is running as failed.
                                    finishAllRefreshState();
                                }
                            }
                        } else {
                            finishAllRefreshState();
                        }
                    }

                    @Override
                    public void onResponseError(Throwable t) {
                        closeLoading();
                        // Rolls back the page advanced by onLoadMore. For example, if page 3
                        // fails, page drops to 2 and the next load-more asks for 3 again. A failed
                        // refresh stays at 1.
                        if (page > 1) page--;
                        finishAllRefreshState();
                        showToast("网络错误，请稍后重试");
                    }
                });
    }

    protected void finishAllRefreshState() {
        // srf is null once the view bindings are cleared, so a late callback stops here.
        if (null == srf) return;

        // Only the indicator that is actually running is finished, with false marking the request
        // as failed.
        if (srf.getState() == RefreshState.Refreshing) {
            srf.finishRefresh(false);
        } else if (srf.getState() == RefreshState.Loading) {
            srf.finishLoadMore(false);
        }
    }

    @Override
    protected int getStatusBarColor() {
        // Returns a color resource id, the same one the detail screen returns.
        return R.color.color_ff7458;
    }
}
