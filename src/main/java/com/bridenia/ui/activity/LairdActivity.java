/*
 * Shows a paged list of land entries fetched from the server, with pull-to-refresh, load-more and
 * three sort filters in a list header. Refresh resets page to 1, and load-more increments it. Each
 * filter dialog stores its chosen id and reloads from page 1. getLairdList sends the page and all
 * three filter ids together, so filters persist across paging. The adapter's entry callback either
 * opens the candidacy screen or sends a rob request, which reloads the list on success.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bridenia.IntentManager;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.LairBean;
import com.bridenia.bean.LairListBean;
import com.bridenia.bean.RequestLandBean;
import com.bridenia.bean.SelectStateBean;
import com.bridenia.ui.adapter.LairdAdapter;
import com.bridenia.ui.fragment.SelectStateFragment;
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

public class LairdActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.msv)
    MultipleStatusView msv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    /**
     * Next page to request, starting at 1; onLoadMore increments it before the request, and the
     * error path steps it back.
     */
    private int page = 1;
    private Gson gson;
    private LairdAdapter lairdAdapter;
    private AppCompatTextView tv_select;
    private AppCompatTextView tv_select_date;
    private AppCompatTextView tv_xc_store;
    /**
     * Sort choices sent with every list request: spreadId as people, selectId as profit and timeId
     * as etime. Each stays 0 until a dialog picks 1 or 2.
     */
    private int spreadId;
    private int selectId;
    //时间
    private int timeId;
    /**
     * Option lists for the three dialogs, filled by doBusiness; each dialog gets its own list
     * object.
     */
    private ArrayList<SelectStateBean> selectList = new ArrayList<>();
    private ArrayList<SelectStateBean> spreadList = new ArrayList<>();
    private ArrayList<SelectStateBean> daoList = new ArrayList<>();
    /**
     * @param mContext 上下文
     * @return 返回当前活动的意图
     */
    public static Intent getLaunchIntent(Context mContext){
        return new Intent(mContext,LairdActivity.class);
    }

    @Override
    public int bindLayout() {
        return R.layout.act_laird;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    public void initView() {
        gson = new Gson();
        initTopBar();
        initSmartRefreshLayout();
        initRecyclerView();
    }

    @Override
    public void doBusiness(Context mContext) {
        // Builds two options per list, "正序" with id 1 and "倒序" with id 2, as new objects for each
        // list. i = 0 fills spreadList, i = 1 fills daoList, and i = 2 fills selectList.
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 2; j++) {
                SelectStateBean selectStateBean = new SelectStateBean();
                if (j == 0) {
                    selectStateBean.setText("正序");
                    selectStateBean.setId(1);
                } else if (j == 1) {
                    selectStateBean.setText("倒序");
                    selectStateBean.setId(2);
                }
                if (i == 0) {
                    spreadList.add(selectStateBean);
                } else if (i == 1) {
                    daoList.add(selectStateBean);
                } else {
                    selectList.add(selectStateBean);
                }
            }
        }
    }

    private void initTopBar() {
        topbar.setCenterText("抢地主");
    }



    private void initSmartRefreshLayout() {
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
        srf.setEnableRefresh(true);
        srf.setEnableLoadMore(true);
        // autoRefresh triggers onRefresh, which loads page 1, so the first list load goes through
        // the refresh path.
        srf.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting page makes the response replace the list rather than append to it.
        page = 1;
        getLairdList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: after pages 1 and 2 are shown, page becomes 3 and the response is appended. On
        // a network error, page drops back to 2.
        page++;
        getLairdList();
    }

    private void initRecyclerView() {
          lairdAdapter = new LairdAdapter(R.layout.laird_item_layout);
        View headerView = View.inflate(mContext, R.layout.laird_header_layout, null);
        // The header holds the three filter controls, whose clicks go to this activity; the label
        // views are kept to show each chosen option.
        lairdAdapter.addHeaderView(headerView);
        tv_select = headerView.findViewById(R.id.tv_select);
        tv_select_date = headerView.findViewById(R.id.tv_select_date);
       tv_xc_store = headerView.findViewById(R.id.tv_xc_store);
        View llSelectState = headerView.findViewById(R.id.ll_select_state);
        View llTime = headerView.findViewById(R.id.ll_select_date);
        View ll_xc_store = headerView.findViewById(R.id.ll_xc_store);
        llSelectState.setOnClickListener(this);
        llTime.setOnClickListener(this);
        ll_xc_store.setOnClickListener(this);
        // 为RecyclerView设置Adapter
        rv.setAdapter(lairdAdapter);
        // 为RecyclerView设置布局管理器
        rv.setLayoutManager(new LinearLayoutManager(this));
        lairdAdapter.setOnLairdClickListener(new LairdAdapter.OnLairdClickListener() {
            @Override
            public void onOneLairdClick(int id, int resId) {
                // id selects the action. 4 opens the candidacy screen for resId, 2 or 3 sends a
                // rob request for resId behind a loading dialog, and any other value does nothing.
                if (id == 4) {
                    IntentManager.toCandidacyActivity(mContext, resId);
                } else if (id == 2 || id == 3) {
                    showBigLoadingProgress();
                    robLaird(resId);
                }

            }
        });
    }

    private void robLaird(int id) {
        // The id passed here is the entry's resId. The callback's own id parameter shadows it and
        // holds the response status code.
        RequestManager.getInstance().getRobList(mContext,"https://app.shop.example/index.php/index/Landlord/robLand",
                getToken(),
                id,
                new HttpResponseListener() {
                    @Override
                    public void onResponseSuccess(int id, Object obj) {
                        closeLoading();
                        BaseObtain data = (BaseObtain) obj;
                        // The server message is shown whatever the status code.
                        showToast(data.getMess());

                        if (id==200){

                            // autoRefresh goes through onRefresh, so page is reset to 1 before
                            // that request.
                            srf.autoRefresh();

                        }

                    }
                    @Override
                    public void onResponseError(Throwable error) {
                        closeLoading();
                        showToast("网络错误，请稍后重试");
                    }
                });
    }

    private void getLairdList() {
        // Every request carries the current page and all three filter ids, so paging keeps the
        // chosen sort.
        RequestLandBean requestLandBean = new RequestLandBean();
        requestLandBean.setToken(getToken());
        requestLandBean.setPage(page);
        requestLandBean.setEtime(timeId);
        requestLandBean.setPeople(spreadId);
        requestLandBean.setProfit(selectId);

        RequestManager.getInstance().getLandList(mContext, "https://app.shop.example/index.php/index/Landlord/landList",
                requestLandBean, new HttpResponseListener() {
                    @Override
                    public void onResponseSuccess(int id, Object obj) {
                        // Closes the loading dialog that a filter choice shows before calling this
                        // method.
                        closeLoading();
                        BaseObtain base = (BaseObtain) obj;

                        if (id == 200) {
                            Object object = base.getData();
                            // The untyped data is turned back into JSON and parsed again so Gson
                            // can map it onto LairBean.
                            String json = gson.toJson(object);
                            if (!TextUtils.isEmpty(json)) {
                                LairBean lairBean =
                                        gson.fromJson(json, LairBean.class);
                                if (lairBean != null) {
                                    lairdAdapter.setLairData(lairBean);
                                    ArrayList<LairListBean> lairListBeans = lairBean.getData();
                                    // Page 1 replaces the list, using an empty list if the server
                                    // sends none, and ends the refresh. Later pages append and end
                                    // the load-more.
                                    if (page == 1) {
                                        if (lairListBeans != null ) {
                                            lairdAdapter.setNewData(lairListBeans);
                                        } else {
                                            lairdAdapter.setNewData(new ArrayList<>());
                                        }
                                        srf.finishRefresh();
                                    } else {
                                        if (lairListBeans != null) {
                                            lairdAdapter.addData(lairListBeans);
                                        }
                                        srf.finishLoadMore();
                                    }
                                } else {
                                    finishAllRefreshState();
                                }
                            } else {
                                lairdAdapter.notifyDataSetChanged();
                                finishAllRefreshState();
                            }
                        } else {
                            // A status code other than 200 ends the running refresh or load-more
                            // as failed, without touching the list or page.
                            finishAllRefreshState();
                        }

                    }

                    @Override
                    public void onResponseError(Throwable error) {
                        closeLoading();
                        // Only a failed load-more rolls page back, so the next load-more asks for
                        // the same page again; a failed refresh already has page 1.
                        if (srf != null && srf.getState() == RefreshState.Loading) {
                            page--;
                        }
                        finishAllRefreshState();
                        showToast("网络错误，请稍后重试");
                    }
                });
    }

    /**
     * Each dialog is shown under its own tag, "df1" to "df3". Choosing an option stores its id and
     * shows its text in the header. It then reloads page 1 directly rather than through the
     * refresh layout.
     */
    private void startSelectDialog() {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        SelectStateFragment selectStateFragment = SelectStateFragment.newInstance("选择状态", selectList);
        selectStateFragment.show(beginTransaction, "df1");
        selectStateFragment.setOnCompleteListener(new SelectStateFragment.OnCompleteClickListener() {
            @Override
            public void setOnCompleteClick(SelectStateBean groupBean) {
                showBigLoadingProgress();
                selectId = groupBean.getId();
                tv_select.setText(groupBean.getText());
                page = 1;
                getLairdList();
            }
        });
    }

    /**
     * The chosen id is stored in spreadId, sent as the people field, and its text goes to
     * tv_xc_store.
     */
    private void accumulateDialog() {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        SelectStateFragment selectStateFragment = SelectStateFragment.newInstance("收益排序", spreadList);
        selectStateFragment.show(beginTransaction, "df2");
        selectStateFragment.setOnCompleteListener(new SelectStateFragment.OnCompleteClickListener() {
            @Override
            public void setOnCompleteClick(SelectStateBean groupBean) {
                showBigLoadingProgress();
                spreadId = groupBean.getId();
                tv_xc_store.setText(groupBean.getText());
                page = 1;
                getLairdList();
            }
        });
    }


    /**
     * The chosen id is stored in timeId, sent as the etime field, and its text goes to
     * tv_select_date.
     */
    private void timeDialog() {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        SelectStateFragment selectStateFragment = SelectStateFragment.newInstance("注册时间排序", daoList);
        selectStateFragment.show(beginTransaction, "df3");
        selectStateFragment.setOnCompleteListener(new SelectStateFragment.OnCompleteClickListener() {
            @Override
            public void setOnCompleteClick(SelectStateBean groupBean) {
                showBigLoadingProgress();
                timeId = groupBean.getId();
                tv_select_date.setText(groupBean.getText());
                page = 1;
                getLairdList();
            }
        });
    }
    /**
     * srf can be null once the view binding is cleared, and a network callback may still arrive
     * after that. Finishing with false marks the refresh or load-more as failed.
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
    public void onClick(View v) {
        // Sends the three header filter controls to their dialogs; other ids are ignored.
        switch (v.getId()) {
            case R.id.ll_select_state:
                startSelectDialog();
                break;
            case R.id.ll_select_date:
                timeDialog();
                break;
            case R.id.ll_xc_store:
                accumulateDialog();
                break;
        }
    }
}
