/*
 * Shows a paged list of profit records below a header that holds three totals and two filters, one
 * for profit type and one for date. Pull-to-refresh sets page to 1 and load-more raises it, and
 * both call getRepositData. That method sends the token, page, type id and date, then replaces the
 * adapter data on page 1 or appends it on later pages. The fields page, selectId and nextDayFormat
 * are shared between the filter callbacks and the request, so each filter change resets page to 1
 * before asking again. A failed reply lowers a raised page so the next load-more asks for the same
 * page.
 */
package com.bridenia.ui.activity;

import android.annotation.SuppressLint;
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

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.ProfitBean;
import com.bridenia.bean.ProfitData;
import com.bridenia.bean.RequestProfit;
import com.bridenia.bean.SelectStateBean;
import com.bridenia.ui.adapter.ProfitParticularsAdapter;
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

import java.util.ArrayList;
import java.util.Date;

public class ProfitParticularsActivity extends BaseActivity
        implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.msv)
    MultipleStatusView msv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;

    /**
     * One-based number of the page being requested; it is raised before a load-more request and
     * lowered again on failure, but never below 1.
     */
    private int page = 1;
    private Gson gson;
    private LinearLayout ll_select_state;
    private LinearLayout ll_select_date;
    private AppCompatTextView tv_select_start;
    private AppCompatTextView tv_select_state;
    private LinearLayout ll_header_item;

    private AppCompatTextView tv_current;
    private AppCompatTextView tv_today;
    private AppCompatTextView tv_count;

    private ProfitParticularsAdapter profitParticularsAdapter;
    /**
     * The eight type options, built once in doBusiness and handed to the selection dialog each
     * time it opens.
     */
    private ArrayList<SelectStateBean> selectList=new ArrayList<>();
    /**
     * Type id sent with every request; it starts at 0, the id of the first option, until the
     * dialog picks another.
     */
    private int selectId;
    /**
     * Date chosen in the picker, formatted with TimeUtil.dateFormatYMD2; it stays null until a
     * date is picked and is sent as it is.
     */
    public String nextDayFormat;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, ProfitParticularsActivity.class);

    }

    @Override
    public void initView() {
        // Gson must exist before the first reply arrives, because the callback converts the data
        // with it.
        gson = new Gson();
        initTopBar();
        // The adapter and header views made here are written by the response callback, so this
        // runs before initSmartRefreshLayout starts the first refresh.
        initRecyclerView();
        initSmartRefreshLayout();

    }

    @Override
    public void doBusiness(Context mContext) {
       // Each option's id equals its loop index, 0 to 7, and the id is later sent unchanged as the
       // request type; the local variable hides the field, so the field is reached through
       // this.selectList.
       for (int i=0;i<8;i++){
            SelectStateBean selectList=new  SelectStateBean();
            if (i==0){
                selectList.setText("全部收益");
                selectList.setId(0);
            }else if (i==1){
                selectList.setText("会员购买类型收益");
                selectList.setId(1);
            }else if (i==2){
                selectList.setText("会员收益提现手续费");
                selectList.setId(2);
            }else if (i==3){
                selectList.setText("第三方网贷公司收益");
                selectList.setId(3);
            }else if (i==4){
                selectList.setText("一信用卡申请收益");
                selectList.setId(4);
            }else if (i==5){
                selectList.setText("一键还款收益");
                selectList.setId(5);
            }else if (i==6){
                selectList.setText("抢地主收益");
                selectList.setId(6);
            }else if (i==7){
                selectList.setText("奖池收益");
                selectList.setId(7);
            }
            this.selectList.add(selectList);
        }
    }

    private void initTopBar() {
        topbar.setLeftIcon(R.drawable.wite_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        topbar.setCenterTextColor(R.color.white);
        topbar.setCenterText(getString(R.string.profit));
    }

    @Override
    public int bindLayout() {
        return R.layout.act_profit_partiulars;
    }

    private void initSmartRefreshLayout() {
        srf.setOnRefreshListener(this);
        srf.setOnLoadMoreListener(this);

        srf.setEnableRefresh(true);
        srf.setEnableLoadMore(true);
        //下拉刷新
        srf.autoRefresh();
    }
    /**
     * Ends whichever indicator is running as failed; when neither a refresh nor a load is running
     * it does nothing, and the null check covers views that are already unbound.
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
    public void onRefresh(RefreshLayout refreshLayout) {
        page=1;
        getRepositData();

    }
    /**
     * Every request is built from the current page, selectId and nextDayFormat, so callers set
     * these before calling; the callback runs the same code for first pages and later pages and
     * branches on page.
     */
    private void getRepositData() {
        RequestProfit requestProfit = new RequestProfit();
        requestProfit.setToken(getToken());
        requestProfit.setType(selectId);
        requestProfit.setStime(nextDayFormat);
        requestProfit.setPage(page);
        RequestManager.getInstance().profitList(mContext, "https://app.service.example/index.php/index/Index/profit", requestProfit, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int code, Object tData) {
                //隐藏掉加载
                closeLoading();
                BaseObtain baseObtain = (BaseObtain) tData;
                //加载头部的数据
                //先让头显示出来
                ll_header_item.setVisibility(View.VISIBLE);
                if (code == 200) {
                    Object data = baseObtain.getData();
                    // The data object is converted to JSON and back to turn the untyped value into
                    // ProfitData; a null data value becomes the text null, which Gson parses back
                    // to null, and the null check below then skips it.
                    String orderData = gson.toJson(data);
                    if (!TextUtils.isEmpty(orderData)) {
                        ProfitData profitData = gson.fromJson(orderData, ProfitData.class);
                        if (profitData != null) {
                            ArrayList<ProfitBean> realData = profitData.getData();

                            int current_page = profitData.getCurrent_page();
                            int last_page = profitData.getLast_page();

                            //第一页重新设置数据
                            if (page == 1) {
                                // A null list still replaces the old rows with an empty list, so
                                // rows from an earlier filter do not stay on screen.
                                if (realData != null) {
                                    profitParticularsAdapter.setNewData(realData);
                                } else {
                                    profitParticularsAdapter.setNewData(new ArrayList<>());
                                }
                                srf.finishRefresh();
                            } else {
                                //加载更多
                                if (realData != null) {
                                    profitParticularsAdapter.addData(realData);
                                }
                                srf.finishLoadMore();
                            }
                            tv_current.setText(profitData.getCurrentProfit()+"");
                            tv_today.setText(profitData.getDayProfit()+"");
                            tv_count.setText(profitData.getCountProfit()+"");

                            //没有更多
                            if (current_page >= last_page) {
                                srf.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        //更新一下适配器
                        profitParticularsAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Undoes the increment made in onLoadMore, so page 3 failing leaves page at 2
                    // and the next scroll asks for 3 again.
                    if (page > 1) {
                        page--;
                    }
                    finishAllRefreshState();
                }
            }
            @Override
            public void onResponseError(Throwable error) {
                closeLoading();
                if (page > 1) {
                    page--;
                }
                finishAllRefreshState();
                // The inflated view becomes the adapter's empty view, which is shown when the list
                // has no rows.
                noNetworkView();
            }
        });
    }

    private void noNetworkView() {
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(this).inflate(R.layout.no_network_view, null, false);
        profitParticularsAdapter.setEmptyView(inflate);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Page is raised before the request; both failure paths in getRepositData lower it again.
        page++;
        getRepositData();
    }


    private void initRecyclerView() {
        profitParticularsAdapter = new ProfitParticularsAdapter(R.layout.profit_item_layout);
       // The header holds the two filter rows and the three total fields; as an adapter header it
       // scrolls with the list.
       @SuppressLint("InflateParams")  View headView = View.inflate(mContext, R.layout.profit_header_layout, null);
        ll_select_state = headView.findViewById(R.id.ll_select_state);
        ll_select_date = headView.findViewById(R.id.ll_select_date);
        ll_header_item = headView.findViewById(R.id.ll_header_item);


        tv_current=headView.findViewById(R.id.tv_current);
        tv_today=headView.findViewById(R.id.tv_today);
        tv_count=headView.findViewById(R.id.tv_count);
        tv_select_start = headView.findViewById(R.id.tv_select_start);

        ll_select_state.setOnClickListener(this);
        ll_select_date.setOnClickListener(this);
        profitParticularsAdapter.addHeaderView(headView);
        rv.setAdapter(profitParticularsAdapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The decoration receives the px2 dimension and the px30 dimension twice, all read as
        // pixels from the application resources.
        int dimension = (int) Utils.getApp().getResources().getDimension(R.dimen.px30);
        rv.addItemDecoration(new LinearLineItemDecoration((int) Utils.getApp().getResources().getDimension(R.dimen.px2),dimension,dimension));
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_FF6C25;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_select_state:
                startSelectDialog();
                break;
            case R.id.ll_select_date:
                showSelectTime();
                break;
        }

    }
    /**
     * Opens the type dialog with the prepared options; picking one shows a loading indicator,
     * which closeLoading in the response callback hides, and reloads from page 1 with the new type
     * id.
     */
    private void startSelectDialog(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        SelectStateFragment dialogFragment = SelectStateFragment.newInstance("选择状态",selectList);
        dialogFragment.show(transaction, "df");
         // The listener is set after show, which works because the dialog calls it only on a later
         // user action.
         dialogFragment.setOnCompleteListener(new SelectStateFragment.OnCompleteClickListener() {
             @Override
             public void setOnCompleteClick(SelectStateBean selectStateBean) {
                 showBigLoadingProgress();
                 selectId=selectStateBean.getId();
                 page=1;
                 getRepositData();
             }
         });
    }
    private void showSelectTime() {
        // The picker is seeded with the current date text, which is null before the first pick.
        TimePickerUtils.showTimePicker(mContext, nextDayFormat, "", new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                showBigLoadingProgress();
                // The same formatted text is both shown in the header and sent as the request
                // date, so the two always match.
                nextDayFormat = TimeUtil.getStringByFormat(date, TimeUtil.dateFormatYMD2);
                page = 1;

                //开始时间
                tv_select_start.setText(nextDayFormat);
                getRepositData();
            }
        });
    }
}
