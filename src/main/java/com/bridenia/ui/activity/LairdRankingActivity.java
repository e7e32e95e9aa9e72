/*
 * Shows a ranking screen for one category: a top list of protect entries and a paged list of
 * candidacy entries, both filled from one waitLand request that sends the token, the category id
 * from the launch intent and the current page. A pull-to-refresh resets the page to 1 and replaces
 * both lists. A load-more raises the page and appends only to the lower list, and the page is
 * stepped back if that request fails. The response's isopen flag switches between the grab panel
 * and a waiting panel with a countdown. The countdown's end is kept as an elapsedRealtime deadline
 * so that onStop and onStart can pause and resume it. A successful robLand post from the grab
 * button triggers a fresh refresh.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.google.gson.Gson;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.CandiDacyBean;
import com.bridenia.bean.CandidacyData;
import com.bridenia.bean.ProtectBean;
import com.bridenia.ui.adapter.CandidacyNewAdapter;
import com.bridenia.ui.adapter.LairdRankingTopAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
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
import common.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as both refresh and load-more listener, so srf's gestures go straight into
 * onRefresh and onLoadMore below.
 */
public class LairdRankingActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.rcy_top)
    RecyclerView rcyTop;
    @BindView(R.id.tv_rob_laird)
    AppCompatTextView tvRobLaird;
    @BindView(R.id.tv_rob_laird_time)
    AppCompatTextView tvRobLairdTime;
    @BindView(R.id.rcy_botton)
    RecyclerView rcyBotton;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.msv)
    MultipleStatusView msv;
    @BindView(R.id.ll_cannot_in_on)
    LinearLayout llCannotInOn;
    @BindView(R.id.rl_rob_laird)
    RelativeLayout rlRobLaird;
    @BindView(R.id.ll_candidacy)
    LinearLayout llCandidacy;
    @BindView(R.id.ll_item)
    LinearLayout ll_item;
    private LairdRankingTopAdapter lairdRankingTopAdapter;
    private CandidacyNewAdapter candidacyNewAdapter;
    /**
     * Category id read from "TAG_TYPE". It is 0 when the extra is absent, and the grab button does
     * nothing while it stays 0.
     */
    private int cid;
    private String cName;
    @BindView(R.id.tv_time)
    AppCompatTextView tvTime;
    @BindView(R.id.count_down)
    CountdownView count_down;

    /**
     * 1-based page sent with every waitLand request. onRefresh sets it to 1, onLoadMore raises it
     * before the request, and onResponseError lowers it again above 1.
     */
    private int page = 1;
    private Gson gson;
    /**
     * Countdown deadline in elapsedRealtime milliseconds. It stays 0 until a waiting-state
     * response with a nonzero otime sets it, so onStart sees a negative remainder and starts
     * nothing.
     */
    private long countDownEnd;

    /**
     * Packs cid and name under the same keys initView reads back, so callers should build the
     * intent here to keep the keys matched.
     */
    public static Intent getLaunchIntent(Context context, int cid, String cname) {
        Intent intent = new Intent(context, LairdRankingActivity.class);
        intent.putExtra("TAG_TYPE", cid);
        intent.putExtra("TAG_NAME", cname);
        return intent;
    }


    /**
     * Gson, adapters and refresh listeners are all set up before getCandiDacyList, because its
     * callback uses every one of them. The big loading progress shown here is closed by
     * closeLoading in either callback.
     */
    @Override
    public void initView() {
        gson = new Gson();
        Intent intent = getIntent();
        cid = intent.getIntExtra("TAG_TYPE", 0);
        cName = getIntent().getStringExtra("TAG_NAME");
        initToBar();
        initTopRcy();
        initBottonRcy();
        initSmartRefreshLayout();
        showBigLoadingProgress();
        getCandiDacyList();
    }

    private void initToBar() {
        topbar.setLeftIcon(R.drawable.wite_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        topbar.setCenterTextColor(R.color.white);
        // When the name extra is absent, cName is null and string concatenation puts the text
        // "null" before the suffix.
        topbar.setCenterText(cName + "地主榜");
    }

    /**
     * Recomputes the remainder from the stored deadline so that time spent stopped still counts.
     * For example, with 90 000 ms left at onStop and a 30 s stop, the countdown restarts at 60 000
     * ms.
     */
    @Override
    protected void onStart() {
        super.onStart();
        long remain = countDownEnd - SystemClock.elapsedRealtime();
        if (remain > 0) {
            count_down.start(remain);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with onStart; the view is restarted from countDownEnd rather than from its own
        // state.
        count_down.stop();
    }

    @OnClick({R.id.tv_rob_laird})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rob_laird:
                // With no category id there is nothing to grab, so the click is ignored.
                if (cid != 0) {
                    robLaird();
                }

                break;
        }
    }

    private void initTopRcy() {
        lairdRankingTopAdapter = new LairdRankingTopAdapter(R.layout.laird_ranking_top_layout);
        rcyTop.setAdapter(lairdRankingTopAdapter);
        rcyTop.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initBottonRcy() {
        // The header view is added to the adapter before the adapter is attached to the
        // RecyclerView.
        candidacyNewAdapter = new CandidacyNewAdapter(R.layout.candidacy_item);
        View view = View.inflate(mContext, R.layout.candidacy_heard_item, null);
        candidacyNewAdapter.addHeaderView(view);
        rcyBotton.setAdapter(candidacyNewAdapter);
        rcyBotton.setLayoutManager(new LinearLayoutManager(this));
    }

    private void getCandiDacyList() {
        // Every call carries the current page, so callers set page first: onRefresh sets it to 1
        // and onLoadMore raises it.
        RequestManager.getInstance().waitLand(mContext, "https://app.shop.example/index.php/index/Landlord/waitLand", getToken(), cid, page, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int status, Object data) {
                BaseObtain baseObtain = (BaseObtain) data;
                closeLoading();
                if (status == 200) {
                    Object data1 = baseObtain.getData();
                    // The untyped data is round-tripped through JSON to parse it as CandiDacyBean.
                    // If getData is null, Gson writes "null", which is not empty and parses back
                    // to a null bean, so the early return below handles that case.
                    String toJson = gson.toJson(data1);
                    if (!TextUtils.isEmpty(toJson)) {
                        CandiDacyBean candiDacyBean = gson.fromJson(toJson, CandiDacyBean.class);
                        if (candiDacyBean == null) {
                            finishAllRefreshState();
                            return;
                        }

                        // Revealed on the first successful parse and never hidden again here.
                        ll_item.setVisibility(View.VISIBLE);

                        int isopen = candiDacyBean.getIsopen();
                        long stime = candiDacyBean.getStime();
                        long etime = candiDacyBean.getEtime();
                        // Both times must be nonzero before the labels are written; otherwise they
                        // keep their earlier text. The date range uses dateFormatYMD8, and the
                        // grab-time label uses the full start time.
                        if (stime != 0 && etime != 0) {
                            String formatData = TimeUtil.formatData(TimeUtil.dateFormatYMD8, stime);
                            String formatData1 = TimeUtil.formatData(TimeUtil.dateFormatYMD8, etime);
                            String formatData2 = TimeUtil.formatData(TimeUtil.dateFormatYMDHMS, stime);
                            tvRobLairdTime.setText("抢地主时间: " + formatData2);
                            tvTime.setText(formatData + "-" + formatData1);
                        }
                        if (isopen == 1) {
                            //1:抢地主中,0:等待下次开启
                            llCannotInOn.setVisibility(View.GONE);
                            rlRobLaird.setVisibility(View.VISIBLE);
                            llCandidacy.setVisibility(View.VISIBLE);
                        } else {
                            llCannotInOn.setVisibility(View.VISIBLE);
                            rlRobLaird.setVisibility(View.GONE);
                            llCandidacy.setVisibility(View.GONE);

                            long otime = candiDacyBean.getOtime();
                            if (otime != 0) {
                                // otime is in seconds. For example, 120 gives a 120 000 ms
                                // countdown and a deadline 120 000 ms after now, which onStart can
                                // resume from.
                                countDownEnd = SystemClock.elapsedRealtime() + otime * 1000;
                                count_down.start(otime * 1000);
                            }
                        }

                        List<CandidacyData> candidacyData = candiDacyBean.getData();

                        // Only page 1 touches the top list and replaces the lower one. Later pages
                        // only append to the lower list, and a null list from the server becomes
                        // an empty one rather than leaving stale rows.
                        if (page == 1) {
                            List<ProtectBean> protect = candiDacyBean.getProtect();
                            if (protect != null) {
                                lairdRankingTopAdapter.setNewData(protect);
                            } else {
                                lairdRankingTopAdapter.setNewData(new ArrayList<ProtectBean>());
                            }
                            if (candidacyData != null) {
                                candidacyNewAdapter.setNewData(candidacyData);

                            } else {
                                candidacyNewAdapter.setNewData(new ArrayList<CandidacyData>());

                            }
                            srf.finishRefresh();
                        } else {
                            if (candidacyData != null) {
                                candidacyNewAdapter.addData(candidacyData);
                            }
                            srf.finishLoadMore();
                        }

                        // Judged on the adapter's whole accumulated data, so a later page that
                        // returns no rows still shows content once earlier pages have items.
                        if (candidacyNewAdapter.getData().size() == 0) {
                            msv.showEmpty();
                        } else {
                            msv.showContent();
                        }
                    } else {
                        finishAllRefreshState();
                    }
                } else {
                    showToast(baseObtain.getMess());
                    finishAllRefreshState();
                }
            }

            @Override
            public void onResponseError(Throwable error) {
                closeLoading();
                // Undoes onLoadMore's increment so that the next load-more asks for the same page
                // again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                finishAllRefreshState();
            }
        });
    }

    /**
     * 抢地主方法
     */
    private void robLaird() {
        // On status 200, autoRefresh goes through onRefresh, so the page resets to 1 and both
        // lists reload. The server message is shown for any status.
        RequestManager.getInstance().getRobList(mContext, "https://app.shop.example/index.php/index/Landlord/robLand", getToken(), cid, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int status, Object data) {
                closeLoading();
                BaseObtain baseObtain = (BaseObtain) data;
                showToast(baseObtain.getMess());

                if (status == 200) {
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

    /**
     * Ends whichever animation is running, refresh or load-more, marked as unsuccessful, and does
     * nothing while idle. The null check covers calls made after the views have been unbound.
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
     * Both refresh and load-more are enabled, and both callbacks point at this activity.
     */
    private void initSmartRefreshLayout() {
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);
        srf.setRefreshHeader(new MaterialHeader(this));
        srf.setRefreshFooter(new ClassicsFooter(this));
        srf.setEnableRefresh(true);
        srf.setEnableLoadMore(true);
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_f00e33;
    }

    @Override
    public int bindLayout() {
        return R.layout.act_laird_ranking;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getCandiDacyList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request so the request carries the new value;
        // onResponseError rolls it back on failure.
        page++;
        getCandiDacyList();
    }


}
