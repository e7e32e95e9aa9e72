/*
 * Lists prize pools and opens one when it is tapped. initView sets up the title bar and the
 * refresh layout, whose automatic refresh calls getPrizePondData, while doBusiness builds the
 * adapter, its header view and the row click handler. Each successful response puts the invite
 * count in the header, replaces or appends the pool rows depending on page, and ends the refresh
 * or load-more state. Tapping a row passes its pool id to IntentManager to open the detail screen.
 * Load-more is turned off, so pull-to-refresh is how data normally arrives.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bridenia.IntentManager;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.PrizePondBean;
import com.bridenia.bean.PrizePondData;
import com.bridenia.ui.adapter.PrizePondListAdapter;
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

/**
 * 奖池列表
 */
public class PrizePondListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.msv)
    MultipleStatusView msv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    /**
     * onRefresh resets this to 1 and onLoadMore raises it. It only decides whether a response
     * replaces or appends the rows, since the request does not carry it.
     */
    private int page = 1;
    /**
     * Header text view for the invite count; doBusiness sets it and each successful response fills
     * it.
     */
    private AppCompatTextView tv_number_people;
    private PrizePondListAdapter prizePondListAdapter;
    private Gson gson;

    public static Intent getLaunchIntent(Context mContext) {
        Intent intent = new Intent(mContext, PrizePondListActivity.class);
        return intent;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_prize_pond_list;
    }

    @Override
    public void initView() {
        gson = new Gson();
        topbar.setCenterTextColor(R.color.white);
        topbar.setCenterText(getString(R.string.prize_pond_list));
        // The back icon simply finishes this activity.
        topbar.setLeftIcon(R.drawable.wite_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initSmartRefreshLayout();
    }

    private void initSmartRefreshLayout() {
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
        srf.setEnableRefresh(true);
        // Only pull-to-refresh is enabled, and autoRefresh then starts the first load through
        // onRefresh.
        srf.setEnableLoadMore(false);
        srf.autoRefresh();
    }

    @Override
    public void doBusiness(Context mContext) {
        // The response handler writes to this adapter and to tv_number_people, so both must exist
        // before the first response arrives.
        prizePondListAdapter = new PrizePondListAdapter(R.layout.prize_pond_item);
        rcy.setAdapter(prizePondListAdapter);
        //布局管理器
        rcy.setLayoutManager(new LinearLayoutManager(this));
        View view = View.inflate(mContext, R.layout.prize_pond_heard, null);
        this.tv_number_people = view.findViewById(R.id.tv_number_people);
        AppCompatTextView tv_heed = view.findViewById(R.id.tv_heed);
        // The header, holding the invite count, sits above the pool rows.
        prizePondListAdapter.addHeaderView(view);

        prizePondListAdapter.setOnPrizePondClickListener(new PrizePondListAdapter.OnPrizePondClickListener() {
            @Override
            public void onPrizePondClick(int poid) {
                // The tapped row's pool id goes to the detail screen, which sends it with each of
                // its requests.
                IntentManager.toPrizePondActivity(mContext,poid);
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page += 1;
        getPrizePondData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getPrizePondData();
    }

    private void getPrizePondData() {
        RequestManager.getInstance().getSpreadList(mContext, "https://app.example/index.php/index/Pool/spread", getToken(), new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int method, Object obj) {
                // closeLoading runs first on every successful callback, whatever the status code.
                closeLoading();
                BaseObtain baseObtain = (BaseObtain) obj;
                if (method == 200) {
                    Object data = baseObtain.getData();
                    // Untyped data is written back to JSON and parsed into PrizePondData. A null
                    // data becomes "null" and parses to null, which ends the refresh state and
                    // returns.
                    String jsonData = gson.toJson(data);
                    if (!TextUtils.isEmpty(jsonData)) {
                        PrizePondData prizePondData = gson.fromJson(jsonData, PrizePondData.class);
                        if (prizePondData == null) {
                            finishAllRefreshState();
                            return;
                        }
                        int invitenum = prizePondData.getInvitenum();
                        // Joining the count with an empty string makes it text; passing the int
                        // itself would be read as a string resource id.
                        tv_number_people.setText("" + invitenum);
                        ArrayList<PrizePondBean> prizePondBeans = prizePondData.getList();
                        // Page 1 replaces the rows (null becomes an empty list) and ends the
                        // refresh; other pages append and end the load-more.
                        if (page == 1) {
                            if (prizePondBeans != null) {
                                prizePondListAdapter.setNewData(prizePondBeans);
                            } else {
                                prizePondListAdapter.setNewData(new ArrayList<>());
                            }
                            srf.finishRefresh();
                        } else {
                            if (prizePondBeans != null) {
                                prizePondListAdapter.addData(prizePondBeans);
                            }
                            srf.finishLoadMore();
                        }
                    } else {
                        // With no JSON to parse, the rows are redrawn as they are and whatever is
                        // running ends as failed.
                        prizePondListAdapter.notifyDataSetChanged();
                        finishAllRefreshState();
                    }
                } else {
                    finishAllRefreshState();
                }
            }

            @Override
            public void onResponseError(Throwable exception) {
                // Errors leave page unchanged, end the running state and show a network toast.
                finishAllRefreshState();
                showToast("网络错误，请稍后重试");
            }
        });
    }

    /**
     * 停止刷新加载
     */
    protected void finishAllRefreshState() {
        // srf is cleared when the bindings are released, so a late callback stops here.
        if (srf == null) {
            return;
        }

        // Only the running state is finished, marked as failed.
        if (srf.getState() == RefreshState.Refreshing) {
            srf.finishRefresh(false);
        } else if (srf.getState() == RefreshState.Loading) {
            srf.finishLoadMore(false);
        }
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_ff7458;
    }
}
