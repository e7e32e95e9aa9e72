/*
 * Shows a paged list of spread records for one type, which is taken from the fragment's arguments,
 * inside a pull-to-refresh layout. onRefresh sets page to 1 and onLoadMore increments it, and both
 * call getMySpreadList. That method posts a RequestSpread with token, type and page, then replaces
 * the adapter's rows for page 1 or appends rows for later pages. Each successful response also
 * passes the uid to the adapter, switches the status view between empty and content, and stops
 * load-more once current_page reaches last_page. A failed load-more steps page back, and every
 * failure ends the running animation.
 */
package com.bridenia.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.MySpareadListBean;
import com.bridenia.bean.MySpreadBean;
import com.bridenia.bean.RequestSpread;
import com.bridenia.ui.adapter.MySpreadAdapter;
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

public class WitVermicelliFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.msv)
    MultipleStatusView msv;
    private MySpreadAdapter mySpreadAdapter;
    /**
     * Starts at 1 and is reset to 1 by every refresh. Load-more raises it before sending.
     */
    private int page = 1;
    private Gson gson;
    private int selectType;

    /**
     * The type is stored under the same key that initView reads. The fragment must be created
     * here, because initView calls getArguments() without a null check.
     */
    public static WitVermicelliFragment newInstance(int i) {
        WitVermicelliFragment witVermicelliFragment = new WitVermicelliFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TAG_TYPE", i);
        witVermicelliFragment.setArguments(bundle);
        return witVermicelliFragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.frag_wit_vermicelli;
    }

    @Override
    protected void initView() {
        selectType = getArguments().getInt("TAG_TYPE");
        gson = new Gson();
        initRcy();
        initSmartRefreshLayout();
    }

    private void initRcy() {
        mySpreadAdapter = new MySpreadAdapter(R.layout.spread_my_item_layout);
        rcy.setAdapter(mySpreadAdapter);
        rcy.setLayoutManager(new LinearLayoutManager(getActivity()));
        int pointPadding = (int) Utils.getApp().getResources().getDimension(R.dimen.px30);
        rcy.addItemDecoration(new LinearLineItemDecoration((int) Utils.getApp().getResources().getDimension(R.dimen.px2), pointPadding, pointPadding));
    }

    private void initSmartRefreshLayout() {
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
        srf.setEnableRefresh(true);
        srf.setEnableLoadMore(true);
        // Triggers the first onRefresh, which loads page 1.
        srf.autoRefresh();
    }

    @Override
    protected void onRefreshData() {
    }

    /**
     * Ends whichever animation is running with a failure result. It returns early when srf is
     * null, as after unbind.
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
     * Reads the live page field both when building the request and in the callbacks, rather than a
     * copy taken at send time.
     */
    private void getMySpreadList() {
        RequestSpread spread = new RequestSpread();
        spread.setToken(getToken());
        spread.setType(selectType);
        spread.setPage(page);
        RequestManager.getInstance().UserSpread(mContext, "https://api.store.example/index.php/index/User/spread", spread, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int code, Object obj) {
                closeLoading();
                BaseObtain baseObtain = (BaseObtain) obj;
                if (code == 200) {
                    Object data = baseObtain.getData();
                    String json = gson.toJson(data);
                    // A null data field serializes to the text null. Gson parses that back to a
                    // null bean, which takes the branch that only ends the animation.
                    if (!TextUtils.isEmpty(json)) {
                        MySpareadListBean mySpareadListBean = gson.fromJson(json, MySpareadListBean.class);
                        if (mySpareadListBean != null) {
                            ArrayList<MySpreadBean> dataBeanX = mySpareadListBean.getData();
                            int currentPage = mySpareadListBean.getCurrent_page();
                            int last_page = mySpareadListBean.getLast_page();
                            int uid = mySpareadListBean.getUid();
                            // The uid is passed to the adapter before the rows are replaced or
                            // appended.
                            mySpreadAdapter.setUid(uid);
                            if (page == 1) {
                                if (dataBeanX != null) {
                                    mySpreadAdapter.setNewData(dataBeanX);
                                } else {
                                    // A null list on page 1 still replaces the rows with an empty
                                    // list, so old rows are cleared.
                                    mySpreadAdapter.setNewData(new ArrayList<>());
                                }
                                srf.finishRefresh();
                            } else {
                                if (dataBeanX != null) {
                                    mySpreadAdapter.addData(dataBeanX);
                                }
                                srf.finishLoadMore();
                            }
                            // Emptiness is judged on all rows in the adapter after the merge. An
                            // empty later page therefore keeps the content view.
                            if (mySpreadAdapter.getData().size() == 0) {
                                msv.showEmpty();
                            } else {
                                msv.showContent();
                            }
                            // For example, current_page 3 with last_page 3 marks the list as
                            // complete, so no further load-more is requested.
                            if (currentPage >= last_page) {
                                srf.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            finishAllRefreshState();
                        }
                    } else {
                        mySpreadAdapter.notifyDataSetChanged();
                        finishAllRefreshState();
                    }
                } else {
                    // A non-200 code steps a load-more's page back and ends the running refresh or
                    // load-more. The list and the status view are left as they were.
                    if (page > 1) {
                        page--;
                    }
                    finishAllRefreshState();
                }
            }

            @Override
            public void onResponseError(Throwable e) {
                // A transport error also steps back a load-more's page. It then switches to the
                // no-network state, even when rows are already shown.
                if (page > 1) {
                    page--;
                }
                finishAllRefreshState();
                msv.showNoNetwork();
            }
        });
    }

    private void noNetworkView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.no_network_view, null, false);
        mySpreadAdapter.setEmptyView(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RequestManager.getInstance().onDestroy();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getMySpreadList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is raised before the request. The failure paths step it back.
        page++;
        getMySpreadList();
    }
}
