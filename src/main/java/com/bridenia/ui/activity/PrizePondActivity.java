/*
 * Shows one prize pool's details above a paged list of its entries. The launch intent carries the
 * pool id, and initView reads it, sets up the refresh layout, builds the list with a header view
 * and styles the wave animation. The automatic refresh then triggers getPrizePondDetail. Each
 * successful response fills the header views from the pool bean, then either replaces the adapter
 * data (page 1) or appends to it, and ends the refresh or load-more state. The page counter is
 * shared by the refresh and load-more callbacks and the response handler, which rolls it back when
 * a later page fails, and the wave animation runs only between onResume and onPause.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.PirzePondDetailData;
import com.bridenia.bean.PrizePondDetailBean;
import com.bridenia.ui.adapter.PrizePondAdapter;
import com.bridenia.utils.WaveHelper;
import com.bridenia.widget.LinearLineItemDecoration;
import com.bridenia.widget.WaveView;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 奖池
 */
public class PrizePondActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.msv)
    MultipleStatusView msv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    private PrizePondAdapter prizePondAdapter;
    /**
     * Current page: onRefresh resets it to 1 and onLoadMore raises it. It is sent with each
     * request and lowered again when a page above 1 fails, so the next load-more retries the same
     * page.
     */
    private int page = 1;
    private AppCompatTextView tv_profit_num;
    private AppCompatTextView tv_bfb;
    private AppCompatTextView tv_pond_profit;
    private LinearLayout ll_item_heard;
    private AppCompatTextView tv_countdown;
    private AppCompatTextView tv_profit;
    private AppCompatTextView tv_stime;
    private AppCompatTextView tv_etime;
    private AppCompatTextView tv_info;
    private AppCompatTextView tv_item_text;
    private Gson gson;
    /**
     * Pool id from the launch intent, 0 when the extra is absent; it is sent unchanged with every
     * page request.
     */
    private int poid;
    private WaveHelper mWaveHelper;
    /**
     * Border color and width given to the wave view; initWave replaces this starting color before
     * the border is applied.
     */
    private int mBorderColor = Color.parseColor("#44FFFFFF");
    private int mBorderWidth = 10;
    private WaveView wave;

    private static final String TAG_POID = "TAG_POID";

    /**
     * Start this screen through this intent so the pool id is stored under the key that initView
     * reads.
     */
    public static Intent getLaunchIntent(Context mContext, int poid) {
        Intent intent = new Intent(mContext, PrizePondActivity.class);
        intent.putExtra(TAG_POID, poid);
        return intent;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_prize_pond;
    }

    @Override
    public void initView() {
        poid = getIntent().getIntExtra(TAG_POID, 0);
        gson = new Gson();
        topbar.setCenterText(getString(R.string.mine_jc));
        initSmartRefreshLayout();
        initRcy();
    }

    private void initSmartRefreshLayout() {
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
        srf.setEnableRefresh(true);
        srf.setEnableLoadMore(true);
        // The first load comes from this automatic refresh, which calls onRefresh and so requests
        // page 1.
        srf.autoRefresh();
    }

    private void initRcy() {
        View view = View.inflate(mContext, R.layout.pond_header_layout, null);

        prizePondAdapter = new PrizePondAdapter(R.layout.prize_item_layout);
        // Pool details live in this header view rather than in the rows, so its views are looked
        // up below and kept in fields for the response handler.
        prizePondAdapter.addHeaderView(view);
        rcy.setAdapter(prizePondAdapter);
        //布局管理器
        rcy.setLayoutManager(new LinearLayoutManager(this));
        //设置分割线
        int linePadding = (int) Utils.getApp().getResources().getDimension(R.dimen.px30);// 距两边的距离
        int lineHeight = (int) Utils.getApp().getResources().getDimension(R.dimen.px2);
        // Each divider is px2 high and inset px30 from both edges.
        rcy.addItemDecoration(new LinearLineItemDecoration(lineHeight, linePadding, linePadding));

        tv_profit_num = view.findViewById(R.id.tv_profit_num);
        tv_bfb = view.findViewById(R.id.tv_bfb);
        tv_pond_profit = view.findViewById(R.id.tv_pond_profit);
        ll_item_heard = view.findViewById(R.id.ll_item_heard);
        tv_countdown = view.findViewById(R.id.tv_countdown);
        tv_profit = view.findViewById(R.id.tv_profit);
        tv_stime = view.findViewById(R.id.tv_stime);
        tv_etime = view.findViewById(R.id.tv_etime);
        tv_info = view.findViewById(R.id.tv_info);
        tv_item_text = view.findViewById(R.id.tv_item_text);

        wave = (WaveView) view.findViewById(R.id.wave);
        // wave must be found first, because the helper and all of the styling act on it.
        initWave();
    }

    /**
     * 设置水波纹控件的状态
     */
    private void initWave() {
        // The helper is kept in a field so onResume and onPause can start and cancel the
        // animation.
        mWaveHelper = new WaveHelper(wave);
        wave.setShapeType(WaveView.ShapeType.CIRCLE);
        wave.setWaveColor(
                Color.parseColor("#FFB286"),
                Color.parseColor("#FF885B"));
        mBorderColor = Color.parseColor("#FF7D59");
        wave.setBorder(mBorderWidth, mBorderColor);
        wave.setShowWave(true);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getPrizePondDetail();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page += 1;
        getPrizePondDetail();
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    private void getPrizePondDetail() {
        RequestManager.getInstance().getPoolList(mContext, "https://app.example/index.php/index/Pool/poolList", getToken(), poid, page, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int method, Object obj) {
                BaseObtain baseObtain = (BaseObtain) obj;
                // A method value of 200 is the only success path; any other code rolls back the
                // page and just ends the refresh state.
                if (method == 200) {
                    ll_item_heard.setVisibility(View.VISIBLE);
                    Object data = baseObtain.getData();
                    // The data arrives as an untyped object, so it is written back to JSON and
                    // parsed into the typed bean. Gson writes a null data as the text "null",
                    // which parses to null and takes the early return below.
                    String jsonData = gson.toJson(data);
                    if (!TextUtils.isEmpty(jsonData)) {
                        PrizePondDetailBean prizePondDetailBean = gson.fromJson(jsonData, PrizePondDetailBean.class);
                        if (prizePondDetailBean == null) {
                            return;
                        }
                        List<PirzePondDetailData> poolDatas = prizePondDetailBean.getData();
                        //奖池总额
                        String htmlText_profit = "奖池总金额 :<font color='#FF3D33'>¥" + prizePondDetailBean.getZprofit() + "</font>";
                        // The total is wrapped in a font tag so that Html.fromHtml colors only the
                        // amount.
                        tv_profit.setText(Html.fromHtml(htmlText_profit));

                        long stime = prizePondDetailBean.getStime();
                        long etime = prizePondDetailBean.getEtime();
                        long ntime = prizePondDetailBean.getNtime();
                        // Both times are formatted as year-month-day, and a label is updated only
                        // when formatting gives a non-empty string; otherwise it keeps its earlier
                        // text.
                        String formatStartTime = TimeUtil.formatData(TimeUtil.dateFormatYMD, stime);
                        String formatEndTime = TimeUtil.formatData(TimeUtil.dateFormatYMD, etime);
                        //开始时间
                        if (!TextUtils.isEmpty(formatStartTime)) {
                           tv_stime.setText("开始时间："+formatStartTime);
                        }
                        if (!TextUtils.isEmpty(formatEndTime)) {
                            tv_etime.setText("结束时间: "+formatEndTime);
                        }
                        //开奖倒计时
                        int countdown = (int) ((etime - ntime) / 24 / 60 / 60);
                        // The gap etime minus ntime is divided by 86400 (24*60*60) with integer
                        // division, so with second timestamps a gap of 190000 shows 2.
                        tv_countdown.setText("开奖倒计时："+countdown);

                        double zprofit = prizePondDetailBean.getZprofit();
                        double nprofit = prizePondDetailBean.getNprofit();
                        tv_profit_num.setText("收益:¥"+nprofit);
                        // The 0% pattern multiplies by 100 and shows no decimals: nprofit 30 over
                        // zprofit 200 gives 0.15, shown as 15%.
                        DecimalFormat df = new DecimalFormat("0%");
                        // A zero total is skipped to avoid dividing by zero, and tv_bfb then keeps
                        // its earlier text.
                        if (zprofit != 0) {
                            String format = df.format(nprofit / zprofit);
                            tv_bfb.setText(format);
                        }
                        // Types 1 to 4 each pick a tier label; any other value leaves the label
                        // unchanged.
                        int type = prizePondDetailBean.getType();
                        if (type == 1) {
                            tv_pond_profit.setText("推广1~500人");
                        } else if (type == 2) {
                            tv_pond_profit.setText("推广501~2000人");
                        } else if (type == 3) {
                            tv_pond_profit.setText("推广2001~5000");
                        } else if (type == 4) {
                            tv_pond_profit.setText("推广5001~往上");
                        }
                        String info = prizePondDetailBean.getInfo();
                        if (!TextUtils.isEmpty(info)) {
                            tv_info.setText(info);
                        }
                        String oinfo = prizePondDetailBean.getOinfo();
                        tv_item_text.setText(oinfo);
                        // Page 1 replaces the list (a null list becomes empty) and ends the
                        // refresh; later pages append and end the load-more.
                        if (page == 1) {
                            if (poolDatas != null) {
                                prizePondAdapter.setNewData(poolDatas);
                            } else {
                                prizePondAdapter.setNewData(new ArrayList<>());
                            }
                            srf.finishRefresh();
                        } else {
                            if (poolDatas != null) {
                                prizePondAdapter.addData(poolDatas);
                            }
                            srf.finishLoadMore();
                        }
                    } else {
                        // With no JSON to parse, the list is redrawn as it is and whichever
                        // refresh or load-more is running ends as failed.
                        prizePondAdapter.notifyDataSetChanged();
                        finishAllRefreshState();
                    }
                } else {
                    // Rolling back here keeps page pointing at the last page that loaded.
                    if (page > 1) {
                        page--;
                    }
                    finishAllRefreshState();
                }
            }

            @Override
            public void onResponseError(Throwable exception) {
                // A network failure rolls back the page the same way and also shows a toast.
                if (page > 1) {
                    page--;
                }
                finishAllRefreshState();
                showToast("网络错误，请稍后重试");
            }
        });
    }

    /**
     * 停止刷新加载
     */
    protected void finishAllRefreshState() {
        // srf is null once the bindings are cleared, so a late response returns here without
        // touching the layout.
        if (srf == null) {
            return;
        }

        // Only the state that is actually running is finished, marked as failed; when neither is
        // running nothing changes.
        if (srf.getState() == RefreshState.Refreshing) {
            srf.finishRefresh(false);
        } else if (srf.getState() == RefreshState.Loading) {
            srf.finishLoadMore(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWaveHelper != null) {
            // The wave animation stops while the screen is paused, and onResume starts it again.
            mWaveHelper.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWaveHelper != null) {
            //WaveView执行动画
            mWaveHelper.start();
        }
    }
}
