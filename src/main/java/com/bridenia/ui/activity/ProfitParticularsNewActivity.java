/*
 * Shows a paged list of profit records for a chosen date range, grouped under date headers, with
 * three profit totals above it. initView sets the default range to the last 30 days and wires the
 * two date pickers and the list, then starts the refresh layout. The layout's refresh and
 * load-more callbacks set the shared page counter and call getRepositData. That call reads page,
 * startTime and endTime, replaces or extends the shared list the adapter draws from, and closes
 * whichever gesture is open. A picked date comes back through onActivityResult, which keeps the
 * new bound only when compareDate accepts the range and reloads it.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.google.gson.Gson;
import com.bridenia.IntentManager;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.ProfitBean;
import com.bridenia.bean.ProfitData;
import com.bridenia.bean.RequestProfit;
import com.bridenia.ui.adapter.ProfitParticularsNewAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import common.base.BaseActivity;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.utils.TimeUtil;
import common.utils.ToastUtils;
import common.widget.MultipleStatusView;
import common.widget.TopBar;
import common.widget.xrecyclerview.XRecyclerView;
import common.widget.xrecyclerview.inter.OnItemClickListener;
import common.widget.xrecyclerview.support.SectionSupport;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 智选收益
 */

public class ProfitParticularsNewActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tv_modern_profit)
    AppCompatTextView tvModernProfit;
    @BindView(R.id.tv_today_profit)
    AppCompatTextView tvTodayProfit;
    @BindView(R.id.tv_total_profit)
    AppCompatTextView tvTotalProfit;
    @BindView(R.id.ll_header_item)
    LinearLayout llHeaderItem;
    @BindView(R.id.rcy)
    XRecyclerView rcy;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.msv)
    MultipleStatusView msv;
    @BindView(R.id.stv_time)
    SuperTextView stvTime;

    /**
     * Created in initView and reused by every response to turn the untyped payload into
     * ProfitData.
     */
    private Gson gson;
    /**
     * Page index starting at 1, sent with each request; set to 1 by refresh and by an accepted
     * date change, raised by load-more.
     */
    private int page = 1;
    /**
     * Range bounds in TimeUtil.dateFormatYMD2, sent as stime and etime; given defaults in initView
     * and changed later only through onActivityResult.
     */
    private String startTime = "";
    private String endTime = "";

    private ProfitParticularsNewAdapter profitParticularsNewAdapter;
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<ProfitBean> list = new ArrayList<>();

    public static Intent getLaunchIntent(Context context) {
        Intent intent = new Intent(context, ProfitParticularsNewActivity.class);
        return intent;
    }

    @Override
    public int bindLayout() {

        return R.layout.act_profit_particulars_new;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initView() {
        long time0 = TimeUtil.getCurrentDay();
        String dateFormatYMD2 = TimeUtil.dateFormatYMD2;
        int field = Calendar.DATE;
        int value = -30;

        // Default range: start is the current day shifted by -30 on Calendar.DATE and end is now,
        // both in dateFormatYMD2. Both are set before autoRefresh below starts the first request.
        startTime = TimeUtil.getStringByOffset(time0, dateFormatYMD2, field, value);
        endTime = TimeUtil.getStringByFormat(new Date(), TimeUtil.dateFormatYMD2);

        initTopBar();
        // gson and the adapter must exist before initSmartRefreshLayout, because its autoRefresh
        // starts a request whose response handler uses both.
        gson = new Gson();
        initRcy();
        initSmartRefreshLayout();

        // Both pickers open CalendarActivity; the request code (0 for the left text, 1 for the
        // right) tells onActivityResult which bound to change.
        stvTime.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CalendarActivity.class);
                startActivityForResult(intent, 0);
            }
        });

        stvTime.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CalendarActivity.class);
                startActivityForResult(intent, 1);
            }
        });
    }

    private void initTopBar() {
        topbar.setLeftIcon(R.drawable.wite_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setCenterTextColor(R.color.white);
        topbar.setCenterText("智选收益");
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_f00e33;
    }

    private void initSmartRefreshLayout() {
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
        srf.setEnableRefresh(true);
        srf.setEnableLoadMore(true);
        // autoRefresh triggers onRefresh, which makes the first load with page 1.
        srf.autoRefresh();
    }

    private void initRcy() {
        // Each row's header text is its addtime formatted with dateFormatYMD, shown in tv_time of
        // the deposit_time_item layout.
        SectionSupport<ProfitBean> sectionSupport = new SectionSupport<ProfitBean>() {
            @Override
            public String getTitle(ProfitBean sectionData) {
                long addtime = sectionData.getAddtime();
                return TimeUtil.formatData(TimeUtil.dateFormatYMD, addtime);
            }

            @Override
            public int sectionHeaderLayoutId() {
                return R.layout.deposit_time_item;
            }

            @Override
            public int sectionTitleTextViewId() {
                return R.id.tv_time;
            }
        };

        profitParticularsNewAdapter = new ProfitParticularsNewAdapter(this, R.layout.profit_new_item_layout, list, sectionSupport);
        rcy.setIAdapter(profitParticularsNewAdapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rcy.setLayoutManager(layoutManager);

        // A tap opens the detail screen for the row's prid; the cast holds because the adapter is
        // built on the ProfitBean list. A long press returns false, leaving the event unconsumed.
        profitParticularsNewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                ProfitBean profitBean = (ProfitBean) item;
                IntentManager.toProfitDetailActivity(ProfitParticularsNewActivity.this, profitBean.getPrid());
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                return false;
            }
        });
    }

    /**
     * Closes only the gesture that is active, passing false so the layout shows it as failed. Does
     * nothing when srf is null after unbinding, or when neither state is active.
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

    /**
     * Used on the failure paths: switches to the empty state only when no rows are held, so rows
     * from earlier pages stay visible after a later page fails.
     */
    private void showEmptyIfNoRows() {
        if (msv != null && list.isEmpty()) {
            llHeaderItem.setVisibility(View.GONE);
            msv.showEmpty();
        }
    }

    /**
     * Sends the current page, date range and session token. The callback chooses between replacing
     * and appending by reading page, so page must be set before this is called.
     */
    private void getRepositData() {

        RequestProfit requestProfit = new RequestProfit();
        requestProfit.setStime(startTime);
        requestProfit.setEtime(endTime);

        requestProfit.setToken(getToken());
        requestProfit.setPage(page);

        RequestManager.getInstance().profitList(mContext,
                "https://app.store.example/index.php/index/Index/profit",
                requestProfit, new HttpResponseListener() {
                    @Override
                    public void onResponseSuccess(int code, Object data) {
                        closeLoading();
                        BaseObtain baseObtain = (BaseObtain) data;
                        if (code == 200) {
                            Object data1 = baseObtain.getData();
                            // The payload arrives as a generic object, so it is serialized back to
                            // JSON and parsed as ProfitData to get typed fields.
                            String jsons = gson.toJson(data1);
                            if (!TextUtils.isEmpty(jsons)) {
                                ProfitData profitData = gson.fromJson(jsons, ProfitData.class);

                                if (profitData != null) {

                                    ArrayList<ProfitBean> beans = profitData.getData();

                                    int current_page = profitData.getCurrent_page();
                                    int last_page = profitData.getLast_page();

                                    // Page 1 replaces the rows and closes a refresh; a later page
                                    // appends and closes a load-more. A null data array leaves the
                                    // list as it was but still closes the gesture.
                                    if (page == 1) {

                                        if (beans != null) {
                                            list.clear();
                                            list.addAll(beans);
                                        }

                                        srf.finishRefresh();
                                    } else {
                                        if (beans != null) {
                                            list.addAll(beans);
                                        }
                                        srf.finishLoadMore();
                                    }

                                    // Judged on the whole list, so an empty later page keeps the
                                    // earlier rows and the header on screen.
                                    if (list.size() > 0) {
                                        llHeaderItem.setVisibility(View.VISIBLE);
                                        msv.showContent();
                                    } else {
                                        llHeaderItem.setVisibility(View.GONE);
                                        msv.showEmpty();
                                    }

                                    profitParticularsNewAdapter.notifyDataSetChanged();

                                    // The totals are overwritten by every successful page, each
                                    // prefixed with ¥.
                                    tvModernProfit.setText("¥" + profitData.getCurrentProfit());
                                    tvTodayProfit.setText("¥" + profitData.getDayProfit());
                                    tvTotalProfit.setText("¥" + profitData.getCountProfit());

                                    // Example: current_page 3 with last_page 3 turns off further
                                    // load-more; current_page 2 of 3 leaves it on.
                                    if (current_page >= last_page) {
                                        srf.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    finishAllRefreshState();
                                    showEmptyIfNoRows();
                                }
                            } else {
                                // An empty serialized payload takes the failure path but still
                                // refreshes the adapter.
                                finishAllRefreshState();
                                showEmptyIfNoRows();
                                profitParticularsNewAdapter.notifyDataSetChanged();
                            }

                        } else {
                            finishAllRefreshState();
                            showEmptyIfNoRows();
                        }
                    }

                    @Override
                    public void onResponseError(Throwable e) {
                        // A failed load-more gives back the increment made by onLoadMore.
                        if (page > 1) {
                            page--;
                        }
                        finishAllRefreshState();
                        msv.showNoNetwork();
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Restarting at page 1 makes the response replace the list.
        page = 1;
        getRepositData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Raised before the request so the response appends instead of replacing.
        page++;
        getRepositData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only result code 3001 with a non-null Intent; the date comes from the
        // select_result extra. Request code 0 changes startTime, any other code changes endTime.
        if (resultCode == 3001) {
            if (data != null) {
                String selectTime = data.getStringExtra("select_result");
                if (requestCode == 0) {
                    // compareDate reads the fields, so the new value is stored before the check
                    // and the saved one is put back if the range is refused.
                    String oldStart = startTime;
                    startTime = selectTime;

                    if (compareDate()) {
                        // The accepted date is shown by appending a midnight time and reformatting
                        // with dateFormatYMD.
                        String selectTimeToChina = TimeUtil.getStringByFormat(startTime + " 00:00:00", TimeUtil.dateFormatYMD);
                        stvTime.setLeftString(selectTimeToChina);
                    } else {
                        startTime = oldStart;
                    }

                } else {
                    String oldEnd = endTime;
                    endTime = selectTime;

                    if (compareDate()) {
                        String selectTimeToChina = TimeUtil.getStringByFormat(endTime + " 00:00:00", TimeUtil.dateFormatYMD);
                        stvTime.setRightString(selectTimeToChina);
                    } else {
                        endTime = oldEnd;
                    }
                }
            }
        }
    }

    /**
     * Returns true and reloads from page 1 when both bounds are non-empty and compare_date2 does
     * not return 1. A result of 1 shows a toast and returns false, and an empty bound also returns
     * false. The reload happens inside this check, so callers store the new bound first.
     */
    private boolean compareDate() {
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {

            int compareResult = TimeUtil.compare_date2(startTime, endTime, TimeUtil.dateFormatYMD2);
            if (compareResult != 1) {
                page = 1;
                getRepositData();
                return true;
            } else {
                ToastUtils.showToast(mContext, "开始时间不能大于结束时间");
            }
        }

        return false;
    }

    /**
     * Orders two records by lexical comparison of their addtime values formatted with
     * dateFormatYMD; if either formatted value is null it returns -1.
     */
    private class ProfitParticularsComparator implements Comparator<ProfitBean> {

        @Override
        public int compare(ProfitBean o1, ProfitBean o2) {
            String stamp = TimeUtil.formatData(TimeUtil.dateFormatYMD, o1.getAddtime());
            String stamp2 = TimeUtil.formatData(TimeUtil.dateFormatYMD, o2.getAddtime());
            return (stamp != null && stamp2 != null) ? stamp.compareTo(stamp2) : -1;
        }
    }

}
