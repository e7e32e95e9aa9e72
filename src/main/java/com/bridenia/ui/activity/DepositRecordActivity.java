/*
 * Shows a paged list of withdrawal records grouped under day headings, above which sit totals and
 * filters for status, start date and end date. initView builds the header, the adapter and the
 * refresh layout; the refresh layout's autoRefresh leads to onRefresh and so to the first fetch.
 * doBusiness fills the status options. Every fetch in this class goes through getRepositList,
 * which sends the shared selectId, the two date strings and page. On success it replaces the
 * records (page 1) or appends to them in the list the adapter reads. Filter picks and
 * pull-to-refresh reset page to 1, load-more raises it, and a failed request steps it back.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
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
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.DepositRecordBean;
import com.bridenia.bean.DepositRecordData;
import com.bridenia.bean.RequestCash;
import com.bridenia.bean.SelectStateBean;
import com.bridenia.ui.adapter.DepositRecordAdapter;
import com.bridenia.ui.dropdown.TimePickerUtils;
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
import common.widget.xrecyclerview.support.SectionSupport;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 提现记录
 */
public class DepositRecordActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.msv)
    MultipleStatusView msv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    /**
     * 1-based page number sent with each request: 1 means the response replaces the list, anything
     * higher means it is appended.
     */
    private int page = 1;
    private Gson gson;
    private DepositRecordAdapter depositRecordAdapter;
    /**
     * Backing list handed to the adapter and changed in place, so each change must be followed by
     * notifyDataSetChanged.
     */
    private List<DepositRecordBean> list = new ArrayList<>();
    /**
     * Status options built once in doBusiness and handed to the status dialog each time it opens.
     */
    private ArrayList<SelectStateBean> selectList = new ArrayList<>();
    /**
     * Starts at 0, the id of the first option built in doBusiness, so the first fetch uses that
     * option.
     */
    private int selectId;//选择状态id
    private AppCompatTextView tv_select_state;
    private AppCompatTextView tv_select_start;
    private AppCompatTextView tv_select_end;
    private AppCompatTextView tv_today;
    private AppCompatTextView tv_current;
    private AppCompatTextView tv_count;
    /**
     * Made visible on every successful response, whatever its request code.
     */
    private LinearLayout ll_header_item;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, DepositRecordActivity.class);
    }

    @Override
    public int bindLayout() {
        return R.layout.act_seposit_record;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_f6f6f6;
    }

    @Override
    public void initView() {
        // Used to turn the untyped response data back into JSON and then into DepositRecordData.
        gson = new Gson();
        initTopBar();
        // The adapter and header views must exist before initSmartRefreshLayout, because its
        // autoRefresh starts a request whose callback uses them.
        initRecyclerView();
        initSmartRefreshLayout();
    }

    private void initTopBar() {
        topbar.setCenterText(getString(R.string.draw_record));
    }

    @Override
    public void doBusiness(Context mContext) {
        // Builds four options whose id equals the loop index (0 to 3); that id is what
        // getRepositList sends as the status.
        for (int i = 0; i < 4; i++) {
            SelectStateBean selectStateBean = new SelectStateBean();
            if (i == 0) {
                selectStateBean.setText("全部");
                selectStateBean.setId(0);
            } else if (i == 1) {
                selectStateBean.setText("提取成功");
                selectStateBean.setId(1);
            } else if (i == 2) {
                selectStateBean.setText("提取失败");
                selectStateBean.setId(2);
            } else {
                selectStateBean.setText("处理中");
                selectStateBean.setId(3);
            }

            selectList.add(selectStateBean);
        }

    }

    /**
     * 获取提现列表
     */
    private void getRepositList() {
        // Each call builds a fresh request from the current filter state and page. No data is
        // cached between pages.
        RequestCash requestCash = new RequestCash();
        requestCash.setToken(getToken());
        requestCash.setStatus(selectId);
        // Both date strings stay null until the user picks a date, so the first requests carry
        // whatever null becomes in RequestCash.
        requestCash.setStime(nextDayFormat);
        requestCash.setEtime(lastDayOfWeek);
        requestCash.setPage(page);
        RequestManager.getInstance().cashList(mContext, "https://api.lending.example/index.php/index/User/cashList", requestCash, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int requestCode, Object obj) {
                closeLoading();
                // The listener delivers a BaseObtain, whose data field is untyped and is parsed
                // below.
                BaseObtain baseObtain = (BaseObtain) obj;
                ll_header_item.setVisibility(View.VISIBLE);
                // Only code 200 is parsed. Any other code just ends the refresh or load-more
                // spinner.
                if (requestCode == 200) {
                    Object data = baseObtain.getData();
                    // Serialising the untyped data, for example a map Gson built earlier, and
                    // parsing it again gives a typed DepositRecordData.
                    String s = gson.toJson(data);
                    if (TextUtils.isEmpty(s)) {
                        depositRecordAdapter.notifyDataSetChanged();
                    } else {
                        DepositRecordData recordData = gson.fromJson(s, DepositRecordData.class);
                        if (recordData != null) {
                            // A refresh replaces the records, a load-more appends its page.
                            if (page == 1) {
                                list.clear();
                            }
                            if (recordData.getData() != null) {
                                list.addAll(recordData.getData());
                            }
                            depositRecordAdapter.notifyDataSetChanged();
                            int current_page = recordData.getCurrent_page();
                            int last_page = recordData.getLast_page();
                            // The page value, not the gesture, decides which spinner ends. A
                            // filter change sets page to 1, so it ends a refresh.
                            if (page == 1) {
                                srf.finishRefresh();
                            } else {
                                srf.finishLoadMore();
                            }
                            // Appending "" makes a string, so setText shows the number as text
                            // instead of treating an int as a string resource id.
                            tv_current.setText(recordData.getCurrent() + "");
                            tv_today.setText(recordData.getToday() + "");
                            tv_count.setText(recordData.getCount() + "");
                            // With current_page 3 and last_page 3, load-more is closed with a
                            // no-more-data footer, so the user cannot ask for page 4.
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
                // Undoes the increment from onLoadMore. If loading page 3 fails, page returns to 2
                // and the next load-more asks for 3 again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                finishAllRefreshState();
                showToast("网络错误，请稍后重试");
            }
        });

    }

    /**
     * 结束所有刷新状态
     */
    protected void finishAllRefreshState() {
        // srf is null before the views are bound and after unbind, and a late callback may arrive
        // then.
        if (srf == null) {
            return;
        }
        // Only the spinner that is running is ended, with false so the layout shows the attempt as
        // failed.
        if (srf.getState() == RefreshState.Refreshing) {
            srf.finishRefresh(false);
        } else if (srf.getState() == RefreshState.Loading) {
            srf.finishLoadMore(false);
        }
    }

    private void initRecyclerView() {
        // Inflated with no parent; it gets its place from the addView call below.
        View header = View.inflate(mContext, R.layout.deposit_record_header, null);
        // Shown under the top bar: no list adapter holds it.
        ((LinearLayout) topbar.getParent()).addView(header, 1);
        LinearLayout ll_select_state = header.findViewById(R.id.ll_select_state);
        LinearLayout ll_select_date = header.findViewById(R.id.ll_select_date);
        LinearLayout ll_fee_date = header.findViewById(R.id.ll_fee_date);
        ll_header_item = header.findViewById(R.id.ll_header_item);
        tv_current = header.findViewById(R.id.tv_current);
        tv_today = header.findViewById(R.id.tv_today);
        tv_count = header.findViewById(R.id.tv_count);
        tv_select_state = header.findViewById(R.id.tv_select_state);
        tv_select_start = header.findViewById(R.id.tv_select_start);
        tv_select_end = header.findViewById(R.id.tv_select_end);

        // All three filter rows send their clicks to onClick, which tells them apart by view id.
        ll_select_state.setOnClickListener(this);
        ll_select_date.setOnClickListener(this);
        ll_fee_date.setOnClickListener(this);


        // The adapter reads the same list object that getRepositList fills. getTitle keys each
        // record by its addtime formatted as a year-month-day date, and that text goes into
        // tv_time of the section heading layout.
        depositRecordAdapter = new DepositRecordAdapter(this, R.layout.deposit_item_layout, list, new SectionSupport<DepositRecordBean>() {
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
        });
        rv.setAdapter(depositRecordAdapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Dimension resources are converted to pixels and cut to int before going to the divider
        // decoration.
        int px2 = (int) Utils.getApp().getResources().getDimension(R.dimen.px2);
        int px30 = (int) Utils.getApp().getResources().getDimension(R.dimen.px30);
        rv.addItemDecoration(new LinearLineItemDecoration(px2, px30, px30));


    }

    /**
     * 初始化了SmartRefreshLayout布局
     */
    private void initSmartRefreshLayout() {
        // The activity handles both gestures itself. Both reach getRepositList, differing only in
        // how they change page.
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
        srf.setEnableRefresh(true);
        srf.setEnableLoadMore(true);
        //自动刷新
        srf.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Setting page to 1 makes the response clear the list before adding records and end the
        // refresh spinner.
        page = 1;
        getRepositList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; onResponseError lowers it again if the request fails.
        page++;
        getRepositList();
    }

    /**
     * dialog选择状态弹窗
     */
    private void startSelectDialog() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // The dialog gets the shared option list; the chosen option comes back through the
        // completion listener.
        SelectStateFragment selectStateFragment = SelectStateFragment.newInstance("选择状态", selectList);
        selectStateFragment.show(transaction, "df");
        selectStateFragment.setOnCompleteListener(new SelectStateFragment.OnCompleteClickListener() {
            @Override
            public void setOnCompleteClick(SelectStateBean selectStateBean) {
                // The progress shown here is closed by closeLoading in whichever response callback
                // runs.
                showBigLoadingProgress();
                selectId = selectStateBean.getId();
                page = 1;
                tv_select_state.setText(selectStateBean.getText());
                getRepositList();
            }
        });
    }

    /**
     * 显示选择开始时间
     */
    private void showSelectTime() {
        // The picker opens on the current start date string (null before the first pick).
        TimePickerUtils.showTimePicker(mContext, nextDayFormat, "", new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                showBigLoadingProgress();
                // The picked date is stored as text in dateFormatYMD2, both for the request's
                // stime and for the label.
                nextDayFormat = TimeUtil.getStringByFormat(date, TimeUtil.dateFormatYMD2);
                page = 1;
                tv_select_start.setText(nextDayFormat);
                getRepositList();
            }
        });
    }

    /**
     * Start date as a string, sent as stime and used as the start picker's initial value; it is
     * also passed to the end picker.
     */
    public String nextDayFormat;
    /**
     * End date as a string, sent as etime and used as the end picker's initial value.
     */
    public String lastDayOfWeek;

    /**
     * 显示选择结束时间
     */
    private void showEndTime() {
        TimePickerUtils.showTimePicker(mContext, lastDayOfWeek, nextDayFormat, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                showBigLoadingProgress();
                // Like the start date, a new end date resets page to 1 so the filtered results
                // replace the list.
                lastDayOfWeek = TimeUtil.getStringByFormat(date, TimeUtil.dateFormatYMD2);
                page = 1;
                tv_select_end.setText(lastDayOfWeek);
                getRepositList();

            }
        });

    }


    @Override
    public void onClick(View v) {
        // Dispatches the three header rows registered in initRecyclerView. Any other view id is
        // ignored.
        switch (v.getId()) {
            case R.id.ll_select_state:
                //选择状态
                startSelectDialog();
                break;
            case R.id.ll_select_date:
                //选择开始时间
                showSelectTime();
                break;
            case R.id.ll_fee_date:
                //选择结束时间
                showEndTime();
                break;
        }
    }
}
