/*
 * Shows a paged, filterable list of repayment plans and lets the user add, start, cancel or pay a
 * plan. Pull-to-refresh and every filter change set page to 1, load-more increments it, and each
 * then calls getRepaymentList. That request sends the shared status id, start date, end date and
 * page, and its callback either replaces or appends the adapter data depending on whether page is
 * 1. Plan actions call the server per plan id; a successful cancel posts a PlanEvent, which this
 * activity also receives through its EventBus subscription and answers with an auto-refresh.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.bridenia.IntentManager;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.BuyVipBean;
import com.bridenia.bean.BuyVipBeanData;
import com.bridenia.bean.RepaymentData;
import com.bridenia.bean.RepaymentPlanBean;
import com.bridenia.bean.RequestCash;
import com.bridenia.bean.SelectStateBean;
import com.bridenia.event.PlanEvent;
import com.bridenia.ui.adapter.RepaymentPlanAdapter;
import com.bridenia.ui.dropdown.TimePickerUtils;
import com.bridenia.ui.fragment.CycleListDialogFragment;
import com.bridenia.ui.fragment.OnePlanDialogFragment;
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
import common.utils.TimeUtil;
import common.utils.Utils;
import common.widget.MultipleStatusView;
import common.widget.TopBar;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 还款计划
 */
public class RepaymentPlanActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.msv)
    MultipleStatusView msv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    private RepaymentPlanAdapter repaymentPlanAdapter;
    /**
     * Page numbers start at 1. onLoadMore increments this before requesting, and a failed request
     * steps it back when above 1. So a failed request for page 3 leaves page at 2, and the next
     * load-more asks for page 3 again.
     */
    private int page = 1;
    private ArrayList<SelectStateBean> stateList = new ArrayList<>();// 状态列表
    /**
     * Starts at 0, which matches none of the ids 1 to 5 built in doBusiness, and is sent as the
     * status filter until the user picks a state.
     */
    private int stateId;// 选中的状态id
    private AppCompatTextView tv_select;
    private AppCompatTextView tv_select_start_date;
    private AppCompatTextView tv_select_end_date;
    /**
     * End of the date filter, sent as etime; null until a date is picked, then formatted with
     * TimeUtil.dateFormatYMD2.
     */
    public String lastDayOfWeek;// 结束时间
    /**
     * Start of the date filter, sent as stime; null until a date is picked. It is also handed to
     * the end-date picker.
     */
    public String nextDayFormat;// 开始时间
    private Gson gson;
    /**
     * Kept so the repayment response can dismiss the dialog after opening the payment page; each
     * palnDialog call replaces it.
     */
    private OnePlanDialogFragment onePlanDialogFragment;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, RepaymentPlanActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration makes onGetMessage receive PlanEvent posts; onDestroy unregisters so the
        // bus stops delivering to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.act_repayment_plan;
    }

    @Override
    public void initView() {
        // Created first because the response callbacks of getRepaymentList and onePlan convert
        // their data with it.
        gson = new Gson();
        initTopBar();
        initSmartRefreshLayout();
        initRecyclerView();
    }

    /**
     * 初始化topbar
     */
    private void initTopBar() {
        topbar.setCenterText("信用卡管家");
        topbar.setRightIcon(R.drawable.add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setConcurrenceView(v);
                IntentManager.toAddRepaymentPlanActivity(RepaymentPlanActivity.this);
            }
        });
    }

    /**
     * 初始化smartRefreshLayout
     */
    private void initSmartRefreshLayout() {
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
        srf.setEnableRefresh(true);//是否启用下拉刷新功能
        srf.setEnableLoadMore(true);//是否启用上拉加载功能
        // autoRefresh runs onRefresh, which loads page 1, so the list loads on open without a
        // separate request.
        srf.autoRefresh();
    }

    /**
     * 初始化recyclerView
     */
    private void initRecyclerView() {
        repaymentPlanAdapter = new RepaymentPlanAdapter(R.layout.repayment_item_layout);

        // The header is inflated without a parent and added to the adapter, so it scrolls with the
        // list. Its three rows send clicks to this activity's onClick, and the three text views
        // are kept in fields so the selection callbacks can show the chosen values.
        View view = View.inflate(mContext, R.layout.repayment_plan_header, null);
        LinearLayout ll_select_state = view.findViewById(R.id.ll_select_state);
        LinearLayout ll_select_date = view.findViewById(R.id.ll_select_date);
        LinearLayout ll_fee_date = view.findViewById(R.id.ll_fee_date);
        tv_select = view.findViewById(R.id.tv_select);
        tv_select_start_date = view.findViewById(R.id.tv_select_start_date);
        tv_select_end_date = view.findViewById(R.id.tv_select_end_date);
        ll_select_state.setOnClickListener(this);
        ll_select_date.setOnClickListener(this);
        ll_fee_date.setOnClickListener(this);

        repaymentPlanAdapter.addHeaderView(view);
        rv.setAdapter(repaymentPlanAdapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Dimension values are cast to int pixels, dropping any fraction; the divider uses px2 and
        // both margins use px30.
        int dividerHeightPx = (int) (Utils.getApp().getResources().getDimension(R.dimen.px2));
        int horizontalItemMargin = (int) (Utils.getApp().getResources().getDimension(R.dimen.px30));
        int horizontalListMargin = (int) (Utils.getApp().getResources().getDimension(R.dimen.px30));
        rv.addItemDecoration(new LinearLineItemDecoration(dividerHeightPx, horizontalItemMargin, horizontalListMargin));

        repaymentPlanAdapter.setOnPlanClickListener(new RepaymentPlanAdapter.OnPlanClickListener() {
            @Override
            public void onOnePlanClick(RepaymentPlanBean item, int status) {
                if (item != null) {
                    // Status 2 asks the server to start the plan; any other status opens the
                    // one-tap repayment dialog. Null items are ignored.
                    if (status == 2) {// 开始计划
                        startPlan(item.getPid());
                    } else {
                        palnDialog(item);
                    }
                }
            }

            @Override
            public void onCancel(int pid, View stv_one_plan, View stv_cancel, View stv_y_cancel) {
                // The row's three button views are passed along so a confirmed cancel can switch
                // their visibility without reloading the list.
                cancel(pid, stv_one_plan, stv_cancel, stv_y_cancel);
            }

            @Override
            public void onDayClick(int pid) {
                CycleDialog(pid);
            }
        });
    }

    /**
     * 开始计划
     */
    private void startPlan(int pid) {
        // The server message is shown whatever the result; only action 200 reloads the list from
        // page 1 so the new status appears.
        RequestManager.getInstance().opPlan(mContext, "https://app.example/index.php/index/Plan/opPlan", getToken(), pid, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int action, Object response) {
                BaseObtain information = (BaseObtain) response;
                showToast(information.getMess());
                if (action == 200) {
                    srf.autoRefresh();
                }
            }

            @Override
            public void onResponseError(Throwable e) {
                showToast("网络错误，请稍后重试");
            }
        });
    }

    /**
     * 周期选择弹框
     */
    private void CycleDialog(int pid) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        //设置Fragment进入和退出的动画效果
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // Opens the cycle dialog for this plan id with a fade transition.
        CycleListDialogFragment.newInstance(pid).show(ft, "dfd");
    }

    /**
     * 一条计划弹框还款
     *
     * @param item 一条计划
     */
    private void palnDialog(RepaymentPlanBean item) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        //设置Fragment进入和退出的动画效果
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        onePlanDialogFragment = OnePlanDialogFragment.newInstance(item);
        // The listener is set after show. Its callback shows a loading indicator and then requests
        // repayment for this item's pid.
        onePlanDialogFragment.show(ft, "df");
        onePlanDialogFragment.setOnCompleteListener(new OnePlanDialogFragment.OnCompleteClickListener() {
            @Override
            public void setOnCompleteClick() {
                showBigLoadingProgress();
                onePlan(item.getPid());
            }
        });
    }

    /**
     * 一键还款
     */
    private void onePlan(int pid) {
        RequestManager.getInstance().planRepayment(mContext, "https://app.example/index.php/index/Plan/repayment", getToken(), pid, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int action, Object response) {
                // Loading is closed first on every path, so the later closeLoading calls repeat
                // it.
                BaseObtain information = (BaseObtain) response;
                closeLoading();
                if (action == 200) {
                    Object data = information.getData();
                    // The untyped data is turned back into JSON and parsed as BuyVipBean. A null
                    // data field becomes the text null, which parses back to null and is caught by
                    // the null check.
                    String obj = gson.toJson(data);
                    if (!TextUtils.isEmpty(obj)) {
                        BuyVipBean buyVipBean = gson.fromJson(obj, BuyVipBean.class);
                        if (buyVipBean != null) {
                            int isReal = buyVipBean.getIsReal();
                            String url = buyVipBean.getUrl();
                            BuyVipBeanData buyVipBeanData = buyVipBean.getGet();
                            if (!TextUtils.isEmpty(url) && buyVipBeanData != null) {
                                String action1 = buyVipBeanData.getAction();
                                String tradeNo = buyVipBeanData.getNo();
                                // With base U, no N and action A, the address becomes
                                // U?no=N&action=A.
                                url = url + "?no=" + tradeNo + "&action=" + action1;
                                // isReal 0 opens a system chooser for an external browser; any
                                // other value opens the in-app web view with the one-tap repayment
                                // title. The dialog is dismissed only when an address was built,
                                // so a missing url or get leaves it open.
                                if (isReal == 0) {// 外部浏览器打开
                                    openExternalBrowser(mContext, url);
                                } else {
                                    IntentManager.toWebViewActivity(mContext, url, "一键还款");
                                }
                                onePlanDialogFragment.dismiss();
                            }
                        }
                    } else {
                        closeLoading();
                    }
                } else {
                    closeLoading();
                    showToast(information.getMess());
                }
            }

            @Override
            public void onResponseError(Throwable e) {
                closeLoading();
                showToast("网络错误，请稍后重试");
            }
        });
    }

    /**
     * 打开外部浏览器
     */
    public void openExternalBrowser(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The chooser makes the system ask which app to use instead of going straight to a default
        // handler.
        context.startActivity(Intent.createChooser(intent, "选择打开的应用"));
    }

    /**
     * 取消计划
     */
    private void cancel(int pid, View stv_one_plan, View stv_cancel, View stv_y_cancel) {
        RequestManager.getInstance().delPlan(mContext, "https://app.example/index.php/index/Plan/delPlan", getToken(), pid, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int action, Object response) {
                BaseObtain information = (BaseObtain) response;
                showToast(information.getMess());
                if (action == 200) {
                    // On success the one-tap and cancel buttons are hidden and the cancelled
                    // marker is shown in place.
                    stv_one_plan.setVisibility(View.GONE);
                    stv_cancel.setVisibility(View.GONE);
                    stv_y_cancel.setVisibility(View.VISIBLE);
                    // 发送计划变更消息
                    EventBus.getDefault().post(new PlanEvent());
                }
            }

            @Override
            public void onResponseError(Throwable e) {
                showToast("网络错误，请稍后重试");
            }
        });
    }


    /**
     * 结束刷新状态
     */
    protected void finishAllRefreshState() {
        // The binding's unbind sets srf to null, so this lets a late callback return without
        // touching it.
        if (srf == null) {
            return;
        }
        // Only the animation that is running is stopped, and false marks it as failed; in any
        // other state nothing happens.
        if (srf.getState() == RefreshState.Refreshing) {
            srf.finishRefresh(false);
        } else if (srf.getState() == RefreshState.Loading) {
            srf.finishLoadMore(false);
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // 状态
        for (int index = 0; index < 5; index++) {
            SelectStateBean selectStateBean = new SelectStateBean();
            if (index == 0) {
                selectStateBean.setText("已完成");
                selectStateBean.setId(1);
            } else if (index == 1) {
                selectStateBean.setText("已取消");
                selectStateBean.setId(2);
            } else if (index == 2) {
                selectStateBean.setText("进行中");
                selectStateBean.setId(3);
            } else if (index == 3) {
                selectStateBean.setText("还款失败");
                selectStateBean.setId(4);
            } else if (index == 4) {
                selectStateBean.setText("待开始");
                selectStateBean.setId(5);
            }
            stateList.add(selectStateBean);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the response replace the adapter data instead of appending to it.
        page = 1;
        getRepaymentList();
    }

    /**
     * 获取还款计划列表
     */
    private void getRepaymentList() {
        // Dates not yet picked go out as null, and stateId goes out as 0 until a state is chosen.
        RequestCash requestCash = new RequestCash();
        requestCash.setToken(getToken());
        requestCash.setStatus(stateId);
        requestCash.setStime(nextDayFormat);
        requestCash.setEtime(lastDayOfWeek);
        requestCash.setPage(page);
        RequestManager.getInstance().planList(mContext, "https://app.example/index.php/index/Plan/planList", requestCash, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int action, Object response) {
                closeLoading();
                BaseObtain baseObtain = (BaseObtain) response;
                if (action == 200) {
                    Object objData = baseObtain.getData();
                    String data = gson.toJson(objData);
                    if (!TextUtils.isEmpty(data)) {
                        RepaymentData repaymentData = gson.fromJson(data, RepaymentData.class);
                        if (repaymentData != null) {
                            ArrayList<RepaymentPlanBean> repaymentPlanList = repaymentData.getData();
                            int current_page = repaymentData.getCurrent_page();
                            int last_page = repaymentData.getLast_page();
                            // Page 1 replaces the adapter data, using an empty list when none came
                            // back, and ends the refresh; later pages append and end the
                            // load-more.
                            if (page == 1) {
                                //如果是下拉刷新list一定要清空一次旧数据
                                if (repaymentPlanList != null) {
                                    repaymentPlanAdapter.setNewData(repaymentPlanList);
                                } else {
                                    repaymentPlanAdapter.setNewData(new ArrayList<>());
                                }
                                srf.finishRefresh();
                            } else {
                                if (repaymentPlanList != null) {
                                    repaymentPlanAdapter.addData(repaymentPlanList);
                                }
                                srf.finishLoadMore();
                            }
                            // When the server reports the last page, for example current 3 of last
                            // 3, load-more ends with the no-more-data state.
                            if (current_page >= last_page) {
                                srf.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        // An empty data string leaves the items unchanged and only stops any
                        // running animation.
                        repaymentPlanAdapter.notifyDataSetChanged();
                        finishAllRefreshState();
                    }
                } else {
                    // Any non-200 action rolls back the page and stops the animation. A null
                    // response falls back to the generic network error message.
                    if (page > 1) {
                        page--;
                    }
                    finishAllRefreshState();
                    showToast(baseObtain != null ? baseObtain.getMess() : "网络错误，请稍后重试");
                }
            }

            @Override
            public void onResponseError(Throwable e) {
                closeLoading();
                // A transport failure rolls back the page in the same way as a server error.
                if (page > 1) {
                    page--;
                }
                finishAllRefreshState();
                showToast("网络错误，请稍后重试");
            }
        });
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; a failed request rolls it back.
        ++page;
        getRepaymentList();
    }

    /**
     * 状态和日期点击
     */
    @Override
    public void onClick(View v) {
        // The ids belong to the three rows of the list header built in initRecyclerView.
        switch (v.getId()) {
            case R.id.ll_select_state:// 状态
                startSelectDialog();
                break;
            case R.id.ll_select_date:// 开始日期
                showSelectTime();
                break;
            case R.id.ll_fee_date:// 结束日期
                showEndTime();
                break;
        }
    }

    /**
     * 状态选择弹框
     */
    private void startSelectDialog() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        //设置Fragment进入和退出的动画效果
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        SelectStateFragment selectStateFragment = SelectStateFragment.newInstance("选择状态", stateList);
        selectStateFragment.show(ft, "df");
        selectStateFragment.setOnCompleteListener(new SelectStateFragment.OnCompleteClickListener() {
            @Override
            public void setOnCompleteClick(SelectStateBean selectStateBean) {
                showBigLoadingProgress();
                // Stores the chosen id and label and reloads from page 1. The loading indicator
                // shown here is closed by the getRepaymentList callback.
                stateId = selectStateBean.getId();
                tv_select.setText(selectStateBean.getText());
                // 筛选条件变化后从第一页重新加载
                page = 1;
                getRepaymentList();
            }
        });
    }

    /**
     * 选择开始时间
     */
    private void showSelectTime() {
        // The picker opens on the current start date; the chosen date is formatted, shown in the
        // header and sent as the new start filter from page 1.
        TimePickerUtils.showTimePicker(mContext, nextDayFormat, "", new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                showBigLoadingProgress();
                nextDayFormat = TimeUtil.getStringByFormat(date, TimeUtil.dateFormatYMD2);
                tv_select_start_date.setText(nextDayFormat);
                page = 1;
                getRepaymentList();
            }
        });
    }

    /**
     * 选择结束时间
     */
    private void showEndTime() {
        // The picker gets the current end date and also the chosen start date. The result becomes
        // the end filter and the list reloads from page 1.
        TimePickerUtils.showTimePicker(mContext, lastDayOfWeek, nextDayFormat, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                showBigLoadingProgress();
                lastDayOfWeek = TimeUtil.getStringByFormat(date, TimeUtil.dateFormatYMD2);
                tv_select_end_date.setText(lastDayOfWeek);
                page = 1;
                getRepaymentList();
            }
        });
    }

    /**
     * 监听接收到的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(PlanEvent repayEvent) {
        // Any PlanEvent, including the one cancel posts, reloads page 1 on the main thread.
        srf.autoRefresh();
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_f6f6f6;
    }
}
