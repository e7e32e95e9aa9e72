/*
 * Shows a paged list of spread members below a header of totals, loaded from a server with one
 * filter and two sort choices. The refresh layout drives loading. A pull, or the automatic refresh
 * at start, sets page to 1, and a load-more increments it; both then call getMySpreadList, which
 * sends the current page and the three stored ids. A response whose page is 1 replaces the rows,
 * and any later page appends to them. Each chooser dialog stores one id, resets page to 1 and
 * reloads, so choices combine across requests, and failures close the active indicator.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.MySpareadListBean;
import com.bridenia.bean.MySpreadBean;
import com.bridenia.bean.RequestSpread;
import com.bridenia.bean.SelectStateBean;
import com.bridenia.ui.adapter.MySpreadAdapter;
import com.bridenia.ui.fragment.SelectStateFragment;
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

/**
 * The activity is itself the refresh, load-more and click listener, so the refresh layout and the
 * three header controls all call back into it.
 */
public class MySpreadActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.msv)
    MultipleStatusView msv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    private MySpreadAdapter mySpreadAdapter;
    private Gson gson;
    /**
     * Page to request; a response that arrives while this is 1 replaces the list instead of
     * appending to it.
     */
    private int page=1;
    /**
     * These header views come from the inflated header, not from the bound layout, so they are
     * looked up by hand in initRecyclerView and stay set after unbind.
     */
    private AppCompatTextView tv_direct, tv_indirect, tv_team, tv_earnings, tv_spread_type, tv_accumulate_yield, tv_register_time;
    private LinearLayout spread_item;

    /**
     * Holds the chosen option's id rather than its list index; it starts at 0, the id of the first
     * filter option.
     */
    private int selectId;//筛选状态选择位置
    /**
     * Both sort fields start at 0, which is neither sort option id (1 or 2), so requests send 0
     * here until a sort is chosen.
     */
    private int spreadId;//收益排序
    private int timeId;//注册时间排序

    /**
     * Each list is filled in doBusiness and handed to a chooser dialog; filter ids are 0 to 2 and
     * both sort lists use ids 1 and 2.
     */
    private ArrayList<SelectStateBean> selectList = new ArrayList<>();//推广筛选状态
    private ArrayList<SelectStateBean> spreadList = new ArrayList<>();//收益排序状态
    private ArrayList<SelectStateBean> daoList = new ArrayList<>();//注册时间排序

    public static Intent getLaunchIntent(Context context) {
        Intent intent = new Intent(context, MySpreadActivity.class);
        return intent;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_my_spread;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_f6f6f6;
    }


    @Override
    public void initView() {
        gson = new Gson();
        initTopBar();
        initRecyclerView();
        initSmartRefreshLayout();
    }

    /**
     * The header's text views are kept in fields because every successful response writes the
     * totals and labels into them later.
     */
    private void initRecyclerView() {
        mySpreadAdapter = new MySpreadAdapter(R.layout.spread_my_item_layout);
        //头部
        View headerView = View.inflate(mContext, R.layout.spread_my_header, null);
        // Kept so the success callback can make it visible once a response arrives.
        spread_item = headerView.findViewById(R.id.spread_item);
        tv_direct = headerView.findViewById(R.id.tv_direct);
        tv_indirect = headerView.findViewById(R.id.tv_indirect);
        tv_team = headerView.findViewById(R.id.tv_team);
        tv_earnings = headerView.findViewById(R.id.tv_earnings);
        LinearLayout ll_spread_type = headerView.findViewById(R.id.ll_spread_type);
        LinearLayout ll_register_time = headerView.findViewById(R.id.ll_register_time);
        tv_spread_type = headerView.findViewById(R.id.tv_spread_type);
        tv_accumulate_yield = headerView.findViewById(R.id.tv_accumulate_yield);
        tv_register_time = headerView.findViewById(R.id.tv_register_time);
        ll_spread_type.setOnClickListener(this);
        ll_register_time.setOnClickListener(this);
        tv_accumulate_yield.setOnClickListener(this);
        // The header is attached before the adapter is set on the list, so it is there from the
        // first layout pass.
        mySpreadAdapter.addHeaderView(headerView);
        rv.setAdapter(mySpreadAdapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Dimension values are cast to int, dropping any fraction, before being passed to the
        // divider decoration.
        int spacing_30 = (int) Utils.getApp().getResources().getDimension(R.dimen.px30);
        int spacing_2 = (int) Utils.getApp().getResources().getDimension(R.dimen.px2);
        LinearLineItemDecoration decoration = new LinearLineItemDecoration(spacing_2, spacing_30, spacing_30);
        rv.addItemDecoration(decoration);
    }

    private void initTopBar() {
        topbar.setCenterText(getString(R.string.mine_tuiguang));
    }

    @Override
    public void doBusiness(Context mContext) {
        // Builds the filter options in order, so ids 0, 1 and 2 sit at positions 0, 1 and 2; the
        // chosen id is sent as the request type.
        for (int i = 0; i < 3; i++) {
            SelectStateBean selectStateBean = new SelectStateBean();
            if (i == 0) {
                selectStateBean.setText("全部");
                selectStateBean.setId(0);
            } else if (i == 1) {
                selectStateBean.setText("直推");
                selectStateBean.setId(1);
            } else if (i == 2) {
                selectStateBean.setText("间推");
                selectStateBean.setId(2);
            }
            selectList.add(selectStateBean);
        }

        // Each sort list is built the same way, with id 1 at position 0 and id 2 at position 1, so
        // a sort choice is never 0.
        for (int i = 0; i < 2; i++) {
            SelectStateBean stateBean = new SelectStateBean();
            if (i == 0) {
                stateBean.setText("正序");
                stateBean.setId(1);
            } else if (i == 1) {
                stateBean.setText("倒序");
                stateBean.setId(2);
            }
            spreadList.add(stateBean);
        }

        for (int i = 0; i < 2; i++) {
            SelectStateBean stateBean = new SelectStateBean();
            if (i == 0) {
                stateBean.setText("正序");
                stateBean.setId(1);
            } else if (i == 1) {
                stateBean.setText("倒序");
                stateBean.setId(2);
            }
            daoList.add(stateBean);
        }
    }

    private void initSmartRefreshLayout() {
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
        srf.setEnableRefresh(true);
        srf.setEnableLoadMore(true);
        // Called after both listeners are set, so the automatic refresh reaches onRefresh and
        // loads page 1.
        srf.autoRefresh();
    }

    /**
     * Closes whichever indicator is active and marks it as failed. A failed load-more also steps
     * the page back. The null check covers calls made after the bound views were cleared.
     */
    protected void finishAllRefreshState() {
        if (srf == null) {
            return;
        }
        if (srf.getState() == RefreshState.Refreshing) {
            srf.finishRefresh(false);
        } else if (srf.getState() == RefreshState.Loading) {
            srf.finishLoadMore(false);
            // Undoes onLoadMore's increment so the next attempt asks for the same page; e.g. a
            // failed page 3 sets page back to 2, and the next load-more asks for 3 again.
            page--;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset first, so the success handler takes the replace branch.
        page = 1;
        getMySpreadList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; finishAllRefreshState steps it back if the load-more
        // fails.
        page++;
        getMySpreadList();
    }

    @Override
    public void onClick(View v) {
        // Only the three header controls register this listener, so any other id falls through to
        // default.
        switch (v.getId()) {
            case R.id.ll_spread_type:
                //推广筛选状态
                startSelectDialog();
                break;
            case R.id.ll_register_time:
                //注册时间排序
                timeDialog();
                break;
            case R.id.tv_accumulate_yield:
                //收益排序
                accumulateDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Builds one request from the current page and the three stored ids. In the callback, a 200
     * task id with a parsed body sets the header totals and passes the uid to the adapter. It then
     * replaces or appends rows and finishes the active indicator. Every other path calls
     * finishAllRefreshState.
     */
    private void getMySpreadList() {
        RequestSpread spread = new RequestSpread();
        spread.setToken(getToken());
        spread.setType(selectId);//筛选类型
        spread.setProfit(spreadId);//头部排序收益排序
        spread.setAddtime(timeId);//其他排序时间排序
        spread.setPage(page);
        RequestManager.getInstance().UserSpread(mContext, "https://api.shop.example/index.php/index/User/spread", spread, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int taskId, Object obj) {
                closeLoading();
                // The header item is shown on every success callback, before the task id is
                // checked.
                spread_item.setVisibility(View.VISIBLE);
                BaseObtain baseObtain = (BaseObtain) obj;
                // Any task id other than 200 is handled as a failure.
                if (taskId == 200) {
                    Object data = baseObtain.getData();
                    // The untyped data is written back to JSON and parsed again into the typed
                    // bean.
                    String json = gson.toJson(data);
                    if (!TextUtils.isEmpty(json)) {
                        MySpareadListBean mySpareadListBean = gson.fromJson(json, MySpareadListBean.class);
                        ArrayList<MySpreadBean> myList = null;
                        int currentPage = 0;
                        int mlastPage = 0;
                        if (mySpareadListBean != null) {
                            myList = mySpareadListBean.getData();
                            currentPage = mySpareadListBean.getCurrent_page();//当前是第几页
                            mlastPage = mySpareadListBean.getLast_page();//总共有几页
                            //直推人数
                            tv_direct.setText(mySpareadListBean.getOne() + "");
                            //间接人数
                            tv_indirect.setText(mySpareadListBean.getTwo() + "");
                            //团队人数
                            tv_team.setText(mySpareadListBean.getCenter() + "");
                            //收益
                            tv_earnings.setText(mySpareadListBean.getProfit() + "");

                            // Passed to the adapter on each response, before any rows are set or
                            // added.
                            int uid = mySpareadListBean.getUid();
                            mySpreadAdapter.setUid(uid);
                            // Page 1 replaces all rows. When the server sends no list, an empty
                            // list is used so rows from an earlier filter are cleared; later pages
                            // only append.
                            if (page == 1) {
                                if (myList != null) {
                                    mySpreadAdapter.setNewData(myList);
                                } else {
                                    mySpreadAdapter.setNewData(new ArrayList<>());
                                }
                                srf.finishRefresh();
                            } else {
                                if (myList != null) {
                                    mySpreadAdapter.addData(myList);
                                }
                                srf.finishLoadMore();
                            }
                            // Load-more is switched off once the server's current page reaches its
                            // last page; e.g. 3 of 3 stops it, and so does 1 of 1 for a single
                            // page.
                            if (currentPage >= mlastPage) {
                                srf.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            finishAllRefreshState();
                        }
                    } else {
                        // An empty body leaves the rows unchanged and only redraws them before
                        // closing the indicator.
                        mySpreadAdapter.notifyDataSetChanged();
                        finishAllRefreshState();
                    }
                } else {
                    finishAllRefreshState();
                }
            }

            @Override
            public void onResponseError(Throwable e) {
                // The no-network layout is set as the adapter's empty view; rows that were already
                // loaded stay in the adapter.
                closeLoading();
                finishAllRefreshState();
                noNetworkView();
            }
        });
    }

    private void noNetworkView() {
        View view = LayoutInflater.from(this).inflate(R.layout.no_network_view, null, false);
        mySpreadAdapter.setEmptyView(view);
    }

    /**
     * Opens the filter chooser. A choice stores its id, updates the header label and reloads from
     * the first page.
     */
    private void startSelectDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        SelectStateFragment stateFragment = SelectStateFragment.newInstance("选择状态", selectList);
        stateFragment.show(fragmentTransaction, "df");
        // The listener is attached after show is called; it runs only when the user picks an
        // option.
        stateFragment.setOnCompleteListener(new SelectStateFragment.OnCompleteClickListener() {
            @Override
            public void setOnCompleteClick(SelectStateBean selectState) {
                showBigLoadingProgress();
                selectId = selectState.getId();
                // Setting page to 1 makes the response replace the rows, so results for the old
                // filter are not mixed with the new ones.
                page = 1;
                tv_spread_type.setText(selectState.getText());
                getMySpreadList();
            }
        });
    }

    //收益排序
    private void accumulateDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        SelectStateFragment stateFragment = SelectStateFragment.newInstance("收益排序", spreadList);
        stateFragment.show(fragmentTransaction, "df");
        stateFragment.setOnCompleteListener(new SelectStateFragment.OnCompleteClickListener() {
            @Override
            public void setOnCompleteClick(SelectStateBean selectState) {
                showBigLoadingProgress();
                spreadId = selectState.getId();
                page = 1;
                tv_accumulate_yield.setText(selectState.getText());
                getMySpreadList();
            }
        });
    }


    //注册时间排序
    private void timeDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        SelectStateFragment stateFragment = SelectStateFragment.newInstance("注册时间排序", daoList);
        stateFragment.show(fragmentTransaction, "df5");
        stateFragment.setOnCompleteListener(new SelectStateFragment.OnCompleteClickListener() {
            @Override
            public void setOnCompleteClick(SelectStateBean selectState) {
                showBigLoadingProgress();
                timeId = selectState.getId();
                page = 1;
                tv_register_time.setText(selectState.getText());
                getMySpreadList();
            }
        });
    }

}
