/*
 * Shows a paged list of candidates for the id passed in the launch intent, with pull-to-refresh,
 * load-more and a button that sends an exit request for the same id. initView reads the id and
 * sets up the refresh layout, whose autoRefresh starts the first page-1 request. It then builds
 * the adapter in initRcy, and every reply handler depends on that adapter. Each successful list
 * reply replaces the data (page 1) or appends to it (later pages). A failure rolls the page
 * counter back, stops the running indicator and swaps in an empty or no-network view.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.CandiDacyBean;
import com.bridenia.bean.CandidacyData;
import com.bridenia.ui.adapter.CandidacyAdapter;
import com.bridenia.widget.LinearLineItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import common.base.BaseActivity;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.utils.Utils;
import common.widget.MultipleStatusView;
import common.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 候选人
 */
public class CandidacyActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.stv_exit_btn)
    SuperTextView stvExitBtn;
    @BindView(R.id.msv)
    MultipleStatusView msv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    /**
     * One-based page index sent with each list request. It is reset to 1 on refresh and bumped
     * before a load-more. A failed load-more lowers it again, so the next load-more asks for the
     * same page.
     */
    private int page = 1;
    private CandidacyAdapter candidacyAdapter;
    private Gson gson;
    /**
     * Id read from the launch intent and sent with both the list and the exit request; 0 when the
     * extra is absent.
     */
    private int llid;

    /**
     * Stores llid under "TAG_LLID", the same key initView reads back.
     */
    public static Intent getLaunchIntent(Context context,int llid){
        Intent intent = new Intent(context,CandidacyActivity.class);
        intent.putExtra("TAG_LLID",llid);
        return intent;
    }

    @Override
    public void initView() {
        llid = getIntent().getIntExtra("TAG_LLID", 0);
        gson = new Gson();
        topbar.setCenterText(getString(R.string.hxq));
        initSmartRefreshLayout();
        initRcy();
    }

    private void initSmartRefreshLayout() {
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
        srf.setEnableRefresh(true);
        srf.setEnableLoadMore(true);
        // autoRefresh runs the refresh animation and fires onRefresh, so this is where the first
        // page-1 request comes from.
        srf.autoRefresh();
    }

    private void initRcy() {
        // The header is inflated without a parent and added to the adapter, so it sits above the
        // candidate rows.
        View layout = View.inflate(mContext, R.layout.candidacy_header, null);
        candidacyAdapter = new CandidacyAdapter(R.layout.candidacy_item_layout);
        candidacyAdapter.addHeaderView(layout);
        rcy.setAdapter(candidacyAdapter);
        rcy.setLayoutManager(new LinearLayoutManager(this));
        // The px30 dimension is passed for both padding arguments of the divider decoration; px2
        // is its first argument.
        int paddingStart = (int) Utils.getApp().getResources().getDimension(R.dimen.px30);
        rcy.addItemDecoration(new LinearLineItemDecoration((int) Utils.getApp().getResources().getDimension(R.dimen.px2), paddingStart, paddingStart));
    }

    @OnClick({R.id.stv_exit_btn})
    public void onViewClicked() {
        exitLand();
    }

    private void exitLand() {
        // The server message is shown for any reply state, but the screen closes only on state
        // 200. A network error leaves it open with a toast.
        RequestManager.getInstance().outLand(mContext, "https://app.shop.example/index.php/index/Landlord/outLand", getToken(), llid, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int state, Object object) {
                BaseObtain baseObtain = (BaseObtain) object;
                showToast(baseObtain.getMess());
                if (state == 200) {
                    finish();
                }
            }

            @Override
            public void onResponseError(Throwable throwable) {
                showToast("网络错误，请稍后重试");
            }
        });
    }

    public void onRefresh(RefreshLayout refreshLayout) {
        // Page 1 makes the reply handler replace the list instead of appending to it.
        page = 1;
        getCandiDacyList();
    }

    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; the failure branches below undo it.
        page++;
        getCandiDacyList();
    }

    private void getCandiDacyList() {
        RequestManager.getInstance().waitLand(mContext, "https://app.shop.example/index.php/index/Landlord/waitLand", getToken(), llid, page, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int state, Object object) {
                BaseObtain baseObtain = (BaseObtain) object;
                if (state == 200) {
                    Object data = baseObtain.getData();
                    // The generic data object is turned back into JSON and parsed as
                    // CandiDacyBean. Gson writes null as the text "null", so the data != null
                    // test, not isEmpty, is what catches a missing body.
                    String json = gson.toJson(data);
                    if (data != null && !TextUtils.isEmpty(json)) {
                        CandiDacyBean bean = gson.fromJson(json, CandiDacyBean.class);
                        List<CandidacyData> list = bean.getData();
                        // On page 1 a null list still clears the adapter; on later pages a null
                        // list leaves the rows as they are.
                        if (page == 1) {
                            if (list != null) {
                                candidacyAdapter.setNewData(list);
                            } else {
                                candidacyAdapter.setNewData(new ArrayList<CandidacyData>());
                            }
                            srf.finishRefresh();
                        } else {
                            if (list != null) {
                                candidacyAdapter.addData(list);
                            }
                            srf.finishLoadMore();
                        }
                        // The empty view is installed only when the adapter holds no rows after
                        // this update.
                        List<CandidacyData> datas = candidacyAdapter.getData();
                        if (datas == null || datas.size() == 0) {
                            emptyView();
                        }
                    } else {
                        // A missing or empty serialized body, or a state other than 200, ends
                        // whichever indicator is running and shows the empty view.
                        finishAllRefreshState();
                        emptyView();
                    }
                } else {
                    // For any state other than 200 the increment is undone. For example, a
                    // load-more that asked for page 3 returns page to 2, while page 1 never drops
                    // below 1.
                    if (page > 1) page--;
                    finishAllRefreshState();
                    emptyView();
                }
            }

            @Override
            public void onResponseError(Throwable throwable) {
                if (page > 1) page--;
                finishAllRefreshState();
                // A transport failure shows the no-network layout as the adapter's empty view
                // instead of the empty layout.
                noNetworkView();
            }
        });
    }

    /**
     * A new view is inflated on each call and replaces whatever empty view the adapter held
     * before.
     */
    private void emptyView() {
        View view = LayoutInflater.from(this).inflate(R.layout.empty_view, null, false);
        candidacyAdapter.setEmptyView(view);
    }

    private void noNetworkView() {
        View view = LayoutInflater.from(this).inflate(R.layout.no_network_view, null, false);
        candidacyAdapter.setEmptyView(view);
    }

    /**
     * Stops whichever indicator is active and passes false as the success flag. It does nothing
     * when the layout is neither refreshing nor loading, and returns early when the bound view has
     * been cleared.
     */
    protected void finishAllRefreshState() {
        if (srf == null)return;
        if (srf.getState() == RefreshState.Refreshing) {
            srf.finishRefresh(false);
        } else if (srf.getState() == RefreshState.Loading) {
            srf.finishLoadMore(false);
        }
    }

    /**
     * Layout resource the base activity inflates for this screen.
     */
    public int bindLayout() {
        return R.layout.act_candidacy;
    }

    public void doBusiness(Context mContext) {
    }

}
