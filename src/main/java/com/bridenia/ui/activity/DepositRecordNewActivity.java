/*
 * Shows a paged withdrawal-record list with a status filter, a back button, today and total amount
 * labels, and a status view that switches between content, empty and no-network states.
 * ButterKnife binds the views and click handlers. initView sets up the adapter and then the
 * refresh layout, whose autoRefresh leads to onRefresh and so to the first fetch. getRepositList
 * picks one of two endpoints by ConfigUtils.isZXG(), replaces or appends records according to
 * page, and sorts the whole list by day before notifying the adapter. Status picks and
 * pull-to-refresh reset page to 1, load-more raises it, and a failed request steps it back.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.DepositRecordBean;
import com.bridenia.bean.DepositRecordData;
import com.bridenia.bean.RequestCash;
import com.bridenia.bean.SelectStateBean;
import com.bridenia.ui.adapter.DepositRecordAdapter;
import com.bridenia.ui.fragment.SelectStateFragment;
import com.bridenia.utils.ConfigUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import common.base.BaseActivity;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.utils.TimeUtil;
import common.widget.MultipleStatusView;
import common.widget.xrecyclerview.XRecyclerView;
import common.widget.xrecyclerview.support.SectionSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 提现记录
 */
public class DepositRecordNewActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rcy)
    XRecyclerView rcy;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.msv)
    MultipleStatusView msv;
    @BindView(R.id.ll_header_item)
    LinearLayout ll_header_item;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_state)
    AppCompatTextView tvState;
    @BindView(R.id.tv_today_deposit)
    AppCompatTextView tvTodayDeposit;
    @BindView(R.id.tv_addup_deposit)
    AppCompatTextView tvAddupDeposit;
    /**
     * 1-based page number sent with each request: 1 replaces the list, a higher value appends to
     * it.
     */
    private int page = 1;
    private Gson gson;
    private DepositRecordAdapter depositRecordAdapter;
    /**
     * Five status options built in doBusiness and handed to the dialog each time it opens.
     */
    private ArrayList<SelectStateBean> selectList = new ArrayList<>();
    private int selectId;//选择状态id

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, DepositRecordNewActivity.class);
    }

    @Override
    public int bindLayout() {
        return R.layout.act_deposit_record_new;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_f00e33;
    }

    @Override
    public void initView() {
        gson = new Gson();
        initRcy();
        initSmartRefreshLayout();

    }

    private void initRcy() {
        // Declared with the raw SectionSupport type; the anonymous class still works on
        // DepositRecordBean. Each record is keyed by its addtime formatted as a year-month-day
        // date.
        SectionSupport groupSupport = new SectionSupport<DepositRecordBean>() {
            @Override
            public int sectionHeaderLayoutId() {
                return R.layout.deposit_time_item;
            }

            @Override
            public int sectionTitleTextViewId() {
                return R.id.tv_time;
            }

            @Override
            public String getTitle(DepositRecordBean record) {
                return TimeUtil.formatData(TimeUtil.dateFormatYMD, record.getAddtime());
            }
        };
        // list is declared further down, but field initializers run when the object is built,
        // before initView, so the adapter gets a non-null list.
        depositRecordAdapter = new DepositRecordAdapter(this, R.layout.deposit_item_layout, list, groupSupport);
        rcy.setIAdapter(depositRecordAdapter);
        rcy.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * 初始化了SmartRefreshLayout布局
     */
    private void initSmartRefreshLayout() {
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
        srf.setEnableRefresh(true);
        srf.setEnableLoadMore(true);
        //自动刷新
        srf.autoRefresh();
    }

    @Override
    public void doBusiness(Context mContext) {
        // Five options with ids 0 to 4, equal to the loop index. Only the first is marked as
        // selected.
        for (int i = 0; i < 5; i++) {
            SelectStateBean selectStateBean = new SelectStateBean();
            if (i == 0) {
                selectStateBean.setText("全部状态");
                selectStateBean.setSelect(true);
                selectStateBean.setId(0);
            } else if (i == 1) {
                selectStateBean.setText("提取成功");
                selectStateBean.setId(1);
            } else if (i == 2) {
                selectStateBean.setText("提取失败");
                selectStateBean.setId(2);
            } else if (i == 3) {
                selectStateBean.setText("银行处理中");
                selectStateBean.setId(3);
            } else {
                selectStateBean.setText("待审核");
                selectStateBean.setId(4);
            }

            selectList.add(selectStateBean);
        }

    }

    /**
     * ButterKnife routes clicks on these two ids here: the back arrow closes the screen, and the
     * state label opens the filter.
     */
    @OnClick({R.id.iv_back, R.id.tv_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_state:
                startSelectDialog();
                break;
        }
    }

    /**
     * dialog选择状态弹窗
     */
    private void startSelectDialog() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        SelectStateFragment selectStateFragment = SelectStateFragment.newInstance("选择状态", selectList);
        selectStateFragment.show(transaction, "df");
        selectStateFragment.setOnCompleteListener(new SelectStateFragment.OnCompleteClickListener() {
            @Override
            public void setOnCompleteClick(SelectStateBean selectStateBean) {
                // Resetting page first makes the filtered response replace the list instead of
                // appending to it.
                page = 1;
                showBigLoadingProgress();
                selectId = selectStateBean.getId();
                tvState.setText(selectStateBean.getText());
                getRepositList();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getRepositList();
    }

    private List<DepositRecordBean> list = new ArrayList<>();


    /**
     * 获取提现列表
     */
    private void getRepositList() {
        RequestCash requestCash = new RequestCash();
        requestCash.setToken(getToken());
        requestCash.setStatus(selectId);
        // Only token, status and page are sent; this request carries no date range.
        requestCash.setPage(page);
        String url;
        // The build configuration decides which of the two list endpoints is called. The request
        // and response handling are the same for both.
        if (ConfigUtils.isZXG()) {
            url = "https://api.lending.example/index.php/index/User/cashList";
        } else {
            url = "https://api.lending.example/index.php/index/User/yagocashList";
        }
        RequestManager.getInstance().cashList(mContext, url, requestCash, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int requestCode, Object obj) {
                closeLoading();
                BaseObtain baseObtain = (BaseObtain) obj;
                if (requestCode == 200) {
                    Object data = baseObtain.getData();
                    String s = gson.toJson(data);
                    // An empty payload still ends any running spinner, so the layout does not stay
                    // stuck refreshing.
                    if (TextUtils.isEmpty(s)) {
                        depositRecordAdapter.notifyDataSetChanged();
                        finishAllRefreshState();
                    } else {
                        DepositRecordData recordData = gson.fromJson(s, DepositRecordData.class);
                        if (recordData != null) {
                            List<DepositRecordBean> data1 = recordData.getData();
                            int current_page = recordData.getCurrent_page();
                            int last_page = recordData.getLast_page();

                            // On page 1 the list is replaced only when data1 is non-null; a null
                            // array leaves the previous records in place.
                            if (page == 1) {
                                if (data1 != null) {
                                    list.clear();
                                    list.addAll(data1);
                                }
                                srf.finishRefresh();
                            } else {
                                if (data1 != null) {
                                    list.addAll(data1);
                                }
                                srf.finishLoadMore();
                            }
                            // Checked after merging: header and content show only if any records
                            // remain, otherwise the empty state shows.
                            if (list.size() > 0) {
                                ll_header_item.setVisibility(View.VISIBLE);
                                msv.showContent();
                            } else {
                                ll_header_item.setVisibility(View.GONE);
                                msv.showEmpty();
                            }
                            // The whole list is sorted after each page, ascending by the text of
                            // the formatted day. Collections.sort is stable, so records on the
                            // same day keep the order they arrived in.
                            Collections.sort(list, new DepositRecordComparator());
                            depositRecordAdapter.notifyDataSetChanged();
                            // Amounts get a yuan sign prefix; the string concatenation also means
                            // setText gets text.
                            tvTodayDeposit.setText("¥" + recordData.getToday());
                            tvAddupDeposit.setText("¥" + recordData.getCount() + "");
                            // When current_page reaches last_page, for example 2 of 2, the footer
                            // shows no more data and load-more stops.
                            if (current_page >= last_page) {
                                //全部更新完成 显示没有更多数据
                                srf.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            finishAllRefreshState();
                        }
                    }
                } else {
                    finishAllRefreshState();
                }
            }

            @Override
            public void onResponseError(Throwable e) {
                closeLoading();
                // Undoes onLoadMore's increment so the same page is asked for again next time.
                // Page 1 stays 1.
                if (page > 1) {
                    page--;
                }
                finishAllRefreshState();
                // The no-network state is shown on any failure, even if records from earlier pages
                // are loaded.
                msv.showNoNetwork();
            }
        });

    }

    /**
     * 结束所有刷新状态
     */
    protected void finishAllRefreshState() {
        // srf is null before binding and after unbind, so a late callback returns here without
        // effect.
        if (srf == null) {
            return;
        }
        // Ends only the running spinner, with false to mark the attempt as failed.
        if (srf.getState() == RefreshState.Refreshing) {
            srf.finishRefresh(false);
        } else if (srf.getState() == RefreshState.Loading) {
            srf.finishLoadMore(false);
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; onResponseError lowers it again if the request fails.
        page++;
        getRepositList();
    }

    /**
     * Orders records by addtime reduced to a year-month-day string, so it sorts by day and ignores
     * the time of day.
     */
    private class DepositRecordComparator implements Comparator<DepositRecordBean> {
        @Override
        public int compare(DepositRecordBean record1, DepositRecordBean record2) {
            String tag1 = TimeUtil.formatData(TimeUtil.dateFormatYMD, record1.getAddtime());
            String tag2 = TimeUtil.formatData(TimeUtil.dateFormatYMD, record2.getAddtime());
            if (tag1 == null || tag2 == null) {
                return -1;
            } else {
                return tag1.compareTo(tag2);
            }
        }
    }

}
