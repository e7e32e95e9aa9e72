/*
 * Drives the home screen: a list of repayment plans below a header of shortcut tiles and a
 * scrolling message ticker. initView builds the list and header first, then sends the user-info
 * and message-list requests. The user-info reply sets vip and decides the mode. When vip is 1 the
 * header is switched to its VIP labels and the plan list is never wired for loading. For any other
 * value, pull-to-refresh and load-more are attached and a refresh starts paging the plan list.
 * Tapping a plan opens a dialog whose confirm button sends a repayment request, and the reply
 * opens a payment page. A PlanEvent on the event bus forces a list refresh.
 */
package com.bridenia.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bridenia.IntentManager;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.BuyVipBean;
import com.bridenia.bean.BuyVipBeanData;
import com.bridenia.bean.MessListBean;
import com.bridenia.bean.MessListData;
import com.bridenia.bean.RepaymentData;
import com.bridenia.bean.RepaymentPlanBean;
import com.bridenia.bean.RequestCash;
import com.bridenia.bean.Token;
import com.bridenia.bean.UserInfoBean;
import com.bridenia.event.PlanEvent;
import com.bridenia.ui.adapter.HomeItemAdapter;
import com.bridenia.widget.LinearLineItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;

import common.base.BaseFragment;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.utils.Utils;
import common.widget.MultipleStatusView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc  首页
 */
public class HomeFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener {
    /**
     * Bound by HomeFragment_ViewBinding; shows the plan items with the inflated home header as its
     * header view.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.msv)
    MultipleStatusView msv;
    /**
     * Its refresh and load-more listeners are attached only in initSmartRefreshLayout, which runs
     * only when the user-info reply has a vip value other than 1.
     */
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    private HomeItemAdapter homeItemAdapter;
    /**
     * Header views whose visibility getUserInfo sets according to the vip flag.
     */
    private LinearLayout ll_repayment_plan,ll_dh_text,ll_is_gong;
    /**
     * 1-based page index sent to planList. It is reset to 1 on refresh and raised before each
     * load-more. It is lowered again when that load fails, so the next attempt asks for the same
     * page.
     */
    private int page = 1;
    /**
     * Created in initView before any request, because every response callback uses it to convert
     * the reply data.
     */
    private Gson gson;
    private AppCompatTextView tv_bonus_pond;
    private MarqueeView marqueeView;
    /**
     * Ticker entries; the position reported by a marquee click indexes into this list, so it must
     * be the same list passed to startWithList.
     */
    private ArrayList<MessListData> messList;
    /**
     * Null until getUserInfo succeeds; the share tile does nothing while it is null.
     */
    private UserInfoBean userInfoBean;
    /**
     * Kept so the repayment reply can dismiss the dialog that started it.
     */
    private OnePlanDialogFragment onePlanDialogFragment;
    /**
     * Base address for a message's detail page; the clicked message's mid is added as a query
     * parameter.
     */
    private String messUrl;
    /**
     * 1 marks a VIP user; it stays 0 until user info arrives, so an early tap on the bonus tile
     * opens the non-VIP screen.
     */
    private int vip;
    public HomeFragment() {
        // Required empty public constructor
    }

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so PlanEvent is received for the whole
        // life of the fragment, not only while it is resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.frag_home;
    }


    @Override
    protected void initView() {
      // Closed by the user-info callback on either outcome, or by a failed message request.
      showBigLoadingProgress();
        gson = new Gson();
        // Must run before the requests, since their callbacks write into header views and the
        // marquee that are created here.
        initRecyclerView();
        getUserInfo();
        getMessList();
    }

    private void getMessList() {
        RequestManager.getInstance().getMessList(getActivity(), "https://loanapp.example/index.php/index/Message/messList", getToken(), new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int code, Object result) {
                // getData yields an untyped object, so it is written back to JSON and parsed into
                // MessListBean.
                BaseObtain<String> bundle = (BaseObtain<String>) result;
                Object data = bundle.getData();
                String s = gson.toJson(data);
                // Gson writes a null payload as the text null, which parses to a null bean, so the
                // null check below is what catches a missing payload.
                if (!TextUtils.isEmpty(s)) {
                    MessListBean messListBean = gson.fromJson(s, MessListBean.class);
                    if (messListBean != null) {
                        messUrl = messListBean.getMesslist();
                        messList = messListBean.getData();
                        // The ticker is only started when at least one message exists; an empty
                        // list leaves it blank.
                        if (messList != null && messList.size() > 0) {
                            marqueeView.startWithList(messList, R.anim.anim_bottom_in, R.anim.anim_top_out);
                        }
                    }
                }
            }

            @Override
            public void onResponseError(Throwable throwable) {
                closeLoading();
            }
        });

    }

    /**
     * Runs on the main thread. autoRefresh leads to onRefresh only if the refresh listener has
     * been attached, which happens only for non-VIP users.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(PlanEvent planEvent) {
        srf.autoRefresh();
    }
    private void initRecyclerView() {
        // Builds the header from its own layout and routes all nine tile clicks to this fragment's
        // onClick.
        homeItemAdapter = new HomeItemAdapter(R.layout.home_item_layout);
        View view = View.inflate(mContext, R.layout.home_item_header, null);
        ll_repayment_plan = view.findViewById(R.id.ll_repayment_plan);
        LinearLayout ll_spread = view.findViewById(R.id.ll_spread);
        LinearLayout ll_profit_particulars = view.findViewById(R.id.ll_profit_particulars);
        LinearLayout ll_card_page = view.findViewById(R.id.ll_card_page);
        LinearLayout ll_loan_apply = view.findViewById(R.id.ll_loan_apply);
        LinearLayout banker_card = view.findViewById(R.id.banker_card);
        LinearLayout ll_bonus_pond = view.findViewById(R.id.ll_bonus_pond);
        LinearLayout ll_balance = view.findViewById(R.id.ll_balance);
        LinearLayout ll_my_spread = view.findViewById(R.id.ll_my_spread);
        tv_bonus_pond = view.findViewById(R.id.tv_bonus_pond);
        ll_dh_text = view.findViewById(R.id.ll_dh_text);
        ll_is_gong = view.findViewById(R.id.ll_is_gong);
        marqueeView = view.findViewById(R.id.marqueeView);
        ll_repayment_plan.setOnClickListener(this);
        ll_profit_particulars.setOnClickListener(this);
        ll_spread.setOnClickListener(this);
        ll_card_page.setOnClickListener(this);
        ll_loan_apply.setOnClickListener(this);
        ll_bonus_pond.setOnClickListener(this);
        ll_balance.setOnClickListener(this);
        ll_my_spread.setOnClickListener(this);
        banker_card.setOnClickListener(this);
        homeItemAdapter.addHeaderView(view);
        rv.setAdapter(homeItemAdapter);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Divider thickness comes from the px2 dimension, converted to whole pixels.
        rv.addItemDecoration(new LinearLineItemDecoration((int) Utils.getApp().getResources().getDimension(R.dimen.px2), 0, 0));
        // A plan tap opens the repayment dialog for that plan; a day tap opens the cycle list for
        // that number of days.
        homeItemAdapter.setOnPlanListener(new HomeItemAdapter.OnPlanClickListener() {
            @Override
            public void setOnPlanClick(RepaymentPlanBean item) {
                //订单详情
                  palnDialog(item);
            }

            @Override
            public void onDayClick(int days) {
           CycleDialog(days);
            }
        });
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // Guards the index into messList and needs messUrl; for mid 7 the page opened is
                // messUrl followed by ?mid=7.
                if (messList!=null&&messList.size()>0){
                    int mid = messList.get(position).getMid();
                    if (messUrl!=null){
                        String urLs=messUrl+"?"+"mid="+mid;
                        IntentManager.toWebViewActivity(mContext, urLs,"系统消息");
                    }
                }
            }
        });
    }

    /**
     * Shows the cycle list dialog for the given day count through the child fragment manager with
     * a fade transition.
     */
    private void CycleDialog(int days) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        CycleListDialogFragment cycleListDialogFragment = CycleListDialogFragment.newInstance(days);
        cycleListDialogFragment.show(ft,"dfdh");
    }

    /**
     * Shows the one-click repayment dialog for one plan. Its confirm callback shows the loading
     * spinner and sends onePlan with that plan's pid.
     */
    private void palnDialog(RepaymentPlanBean item) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        onePlanDialogFragment = OnePlanDialogFragment.newInstance(item);
        onePlanDialogFragment.show(ft,"df");
        // The listener is set right after show, and the dialog fragment is kept in a field so
        // onePlan's reply can dismiss it.
        onePlanDialogFragment.setOnCompleteListener(new OnePlanDialogFragment.OnCompleteClickListener() {
            @Override
            public void setOnCompleteClick() {
                showBigLoadingProgress();
                onePlan( item.getPid());
            }
        });

    }

    //一键还款
    private void onePlan(int pid) {

        // Requests a repayment for one plan id. On code 200 the reply gives a base url, an isReal
        // flag and a get block with no and action, from which the payment URL is built.
        RequestManager.getInstance().planRepayment(getActivity(),"https://loanapp.example/index.php/index/Plan/repayment", getToken(), pid, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int code, Object result) {
                BaseObtain<String> bundle = (BaseObtain<String>) result;
                closeLoading();
                if (code==200){
                    Object data = bundle.getData();
                    String s = gson.toJson(data);
                    if (!TextUtils.isEmpty(s)) {
                        BuyVipBean buyVipBean = gson.fromJson(s, BuyVipBean.class);
                        if (buyVipBean!=null){
                            int isReal = buyVipBean.getIsReal();
                            String url = buyVipBean.getUrl();
                            BuyVipBeanData get = buyVipBean.getGet();
                            // Both the url and the get block are needed. If either is missing,
                            // only the spinner closes and the dialog stays open.
                            if (!TextUtils.isEmpty(url)&&get!=null){
                                String action = get.getAction();
                                // For url u, no N1 and action pay this gives u?no=N1&action=pay.
                                String urls=""+url+"?"+"no="+get.getNo()+"&action="+action;
                                // An isReal value of 0 sends the user to an app chosen from the
                                // system chooser; any other value opens the in-app web view.
                                if (isReal==0){
                                    openExternalBrowser(mContext,urls);
                                }else {
                                    IntentManager.toWebViewActivity(mContext, urls,"一键还款");
                                }
                                onePlanDialogFragment.dismiss();
                            }
                        }
                    }
                }else {
                    // A non-200 code shows the server's message text instead.
                    closeLoading();
                    showToast(bundle.getMess());
                }
            }

            @Override
            public void onResponseError(Throwable throwable) {
                closeLoading();
            }
        });
    }
    /**
     * Wraps an ACTION_VIEW intent for the URL in a chooser, so the user picks which app opens it
     * each time.
     */
    public void openExternalBrowser(Context context, String url) {
        Uri webPage = Uri.parse(url);
        Intent i = new Intent(Intent.ACTION_VIEW, webPage);
        Intent action = Intent.createChooser(i, "选择打开的应用");
        context.startActivity(action);
    }
    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Attaches this fragment as both listeners, enables both gestures, then autoRefresh triggers
     * onRefresh, which loads page 1. It runs on each non-VIP user-info reply.
     */
    private void initSmartRefreshLayout() {
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
        srf.setEnableRefresh(true);
        srf.setEnableLoadMore(true);
        srf.autoRefresh();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Flipping starts on onStart and stops on onStop, so the ticker only animates while the
        // fragment is started.
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }

    /**
     * Loads one page of plans with status 3 for the current page value. The same callback serves
     * both refresh and load-more, and page decides which one it is finishing.
     */
    private void getRepaymentList() {
        RequestCash requestCash = new RequestCash();
        requestCash.setToken(getToken());
        requestCash.setStatus(3);
        requestCash.setPage(page);
        RequestManager.getInstance().planList(getActivity(), "https://loanapp.example/index.php/index/Plan/planList", requestCash, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int code, Object result) {
                // The loading spinner is closed on every success callback, before the code check.
                closeLoading();
                BaseObtain<String> bundle = (BaseObtain<String>) result;
                if (code == 200) {
                    Object data = bundle.getData();
                    String s = gson.toJson(data);
                    if (!TextUtils.isEmpty(s)) {
                        RepaymentData repaymentData = gson.fromJson(s, RepaymentData.class);
                        if (repaymentData != null) {
                            ArrayList<RepaymentPlanBean> data1 = repaymentData.getData();
                            int current_page = repaymentData.getCurrent_page();
                            int last_page = repaymentData.getLast_page();
                            // Page 1 replaces the list, using an empty list when data is null, and
                            // ends the refresh. Later pages append and end the load-more.
                            if (page == 1) {
                                if (data1 != null) {
                                    homeItemAdapter.setNewData(data1);
                                } else {
                                    homeItemAdapter.setNewData(new ArrayList<>());
                                }
                                srf.finishRefresh();
                            } else {
                                if (data1 != null) {
                                    homeItemAdapter.addData(data1);
                                }
                                srf.finishLoadMore();
                            }
                            // For example, current 3 with last 3 marks the end, so further pulls
                            // show no more data.
                            if (current_page >= last_page) {
                                srf.finishLoadMoreWithNoMoreData();
                            }
                            // Returning skips the page rollback below, which only applies to
                            // failed or unparsable replies.
                            return;
                        }
                    }
                }
                // Undoes the load-more increment. For example, a failed fetch of page 3 puts page
                // back to 2. Page never drops below 1.
                if (page > 1) page--;
                finishAllRefreshState();
            }

            @Override
            public void onResponseError(Throwable throwable) {
                if (page > 1) page--;
                finishAllRefreshState();
            }
        });
    }

    /**
     * 关闭所有刷新/加载的状态
     */
    protected void finishAllRefreshState() {
        // srf can be null once the view binding has been cleared.
        if (srf == null) return;
        // Ends whichever operation is running and marks it as failed; in any other state nothing
        // changes.
        if (srf.getState() == RefreshState.Refreshing) {
            srf.finishRefresh(false);
        } else if (srf.getState() == RefreshState.Loading) {
            srf.finishLoadMore(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getRepaymentList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is increased before the request; getRepaymentList lowers it again if the request
        // fails.
        page++;
        getRepaymentList();
    }

    /**
     * Fetches the user's profile and uses its vip field to switch the header between VIP and
     * non-VIP modes. In non-VIP mode it also starts loading the plan list.
     */
    private void getUserInfo() {
        Token token = new Token();
        token.setToken(getToken());
        RequestManager.getInstance().getUserInfo(getActivity(), "https://loanapp.example/index.php/index/User/userInfo", token, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int code, Object result) {
                BaseObtain<String> bundle = (BaseObtain<String>) result;
                Object data = bundle.getData();
                String s = gson.toJson(data);
                closeLoading();
                if (!TextUtils.isEmpty(s)) {
                    // If the payload is empty text, the bean from an earlier call stays in place.
                    userInfoBean = gson.fromJson(s, UserInfoBean.class);
                }
                if (userInfoBean!=null){
                    vip = userInfoBean.getVip();
                    // In VIP mode ll_is_gong and ll_dh_text are hidden and the list is never
                    // loaded. The other branch leaves ll_is_gong as the layout set it.
                    if (vip==1){
                        //VIP
                        tv_bonus_pond.setText(getString(R.string.mine_jc));
                        tv_bonus_pond.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.jiangc_icon,null), null, null);
                        ll_is_gong.setVisibility(View.GONE);
                        ll_dh_text.setVisibility(View.GONE);
                    }else {
                        initSmartRefreshLayout();
                        ll_dh_text.setVisibility(View.VISIBLE);
                        tv_bonus_pond.setText(getString(R.string.mine_dizhu));
                        tv_bonus_pond.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.xinzh,null), null, null);
                    }
                }
            }
            @Override
            public void onResponseError(Throwable throwable) {
                closeLoading();
            }
        });
    }


    /**
     * Left empty; list reloads go through onRefresh instead.
     */
    @Override
    protected void onRefreshData() {

    }


    @Override
    public void onClick(View view) {
        // Each header tile maps to one destination screen; unknown ids are ignored.
        switch (view.getId()) {
            case R.id.ll_repayment_plan:
                //跳转回款计划
                   IntentManager.toRepaymentPlanActivity(mContext);
                break;
            case R.id.ll_profit_particulars:
                //跳转收益详情
                IntentManager.toProfitParticularsActivity(getActivity());
                break;
            case R.id.ll_spread:
                //跳转推广
                if (userInfoBean!=null){
                    String invite = userInfoBean.getInvite();
                    IntentManager.toWebViewActivity(mContext, invite,"推广");
                }

                break;
            case R.id.ll_card_page:
                //跳转卡包
                IntentManager.toCardPackageActivity(getActivity());
                break;
            case R.id.ll_loan_apply:
                //跳转贷款申请
                IntentManager.toMotionCardActivity(getActivity(),"贷款申请");
                break;
            case R.id.banker_card:
                //信用卡还款
                IntentManager.toMotionCardActivity(getActivity(),"信用卡还款");
                break;
            case R.id.ll_bonus_pond:
                //跳转奖金池
                if (vip==1){
                    IntentManager.toPrizePondListActivity(mContext);
                }else {
                    //地主
                    IntentManager.toLairdActivity(mContext);
                }
                break;
            case R.id.ll_balance:
                //跳转余额
                IntentManager.toBalanceActivity(mContext);
                break;
            case R.id.ll_my_spread:
                IntentManager.toMySpreadActivity(mContext);
                break;
            default:
                break;
        }
    }
}
