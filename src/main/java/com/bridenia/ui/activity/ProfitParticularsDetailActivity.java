/*
 * Fetches one profit record once, from initView, and copies its fields into labelled rows; a
 * failed request only shows a toast. The zxg flag is set first, because the title, the request
 * field and the endpoint all read it.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.google.gson.Gson;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.ProfitDetailBean;
import com.bridenia.bean.RequestProfitDetail;

import common.base.BaseActivity;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.utils.StringUtils;
import common.utils.TimeUtil;
import common.widget.TopBar;

/**
 * Shows one profit record. The extra key, the request field and the URL all depend on which
 * extra the caller gave: "prid" (the 智选 ledger) or "TAG_NAME" (the 摇购 ledger, through ARouter).
 */
public class ProfitParticularsDetailActivity extends BaseActivity {


    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.stv_omoney)
    SuperTextView stvOmoney;
    @BindView(R.id.stv_no)
    SuperTextView stvNo;
    @BindView(R.id.stv_status)
    SuperTextView stvStatus;
    @BindView(R.id.stv_addtime)
    SuperTextView stvAddtime;
    @BindView(R.id.stv_money)
    SuperTextView stvMoney;
    @BindView(R.id.stv_name)
    SuperTextView stvName;
    @BindView(R.id.stv_invite)
    SuperTextView stvInvite;
    private Gson gson;
    /**
     * True when the launching intent carries a "prid" extra; set once in initView and read
     * afterwards.
     */
    private boolean zxg;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, ProfitParticularsDetailActivity.class);
    }

    @Override
    public void initView() {
        gson = new Gson();
        // zxg must be set before initTopBar and getProfit, since both branch on it.
        zxg = getIntent().hasExtra("prid");
        initTopBar();
        if (zxg) {
            // The id defaults to -1 when the extra holds no int value, and that -1 is sent as it
            // is.
            getProfit(getIntent().getIntExtra("prid", -1));
        } else {
            getProfit(getIntent().getIntExtra("TAG_NAME", -1));
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.act_profit_part_detail;
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    private void initTopBar() {
        topbar.setLeftIcon(R.drawable.wite_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        topbar.setCenterTextColor(R.color.white);
        topbar.setCenterText(zxg ? "智选收益明细" : "摇购收益明细");
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_f00e33;

    }

    /**
     * Only one id field of the request is set, chosen by zxg, and the same flag picks which
     * endpoint receives it.
     */
    private void getProfit(int profit) {
        RequestProfitDetail profitDetail = new RequestProfitDetail();
        if (zxg) {
            profitDetail.setPrid(profit);
        } else {
            profitDetail.setYpid(profit);
        }
        String baseUrl = zxg ? "https://app.service.example/index.php/index/Index/getProfit"
                : "https://app.service.example/index.php/index/Index/profitDetail";

        RequestManager.getInstance().getProfitDetail(mContext, baseUrl, profitDetail, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int code, Object tData) {
                //隐藏掉加载
                closeLoading();
                BaseObtain baseObtain = (BaseObtain) tData;
                if (code == 200) {
                    Object data = baseObtain.getData();
                    // The untyped data is converted to JSON and back into ProfitDetailBean; null
                    // data becomes the text null, which parses back to null and is skipped by the
                    // check below.
                    String orderData = gson.toJson(data);
                    if (!TextUtils.isEmpty(orderData)) {
                        ProfitDetailBean profitData = gson.fromJson(orderData, ProfitDetailBean.class);
                        if (profitData != null) {
                            // An empty original amount is shown as zero, while money below is
                            // shown as the value returned.
                            stvOmoney.setRightString("¥" + StringUtils.isEmptyReturnZero(profitData.getOmoney()));
                            stvNo.setRightString(profitData.getNo());
                            // Status 1 gets a text label; any other value is shown as its bare
                            // number.
                            stvStatus.setRightString(profitData.getStatus() == 1 ? "可提现" : profitData.getStatus() + "");
                            // addtime is in seconds; multiplying by 1000L makes the product a
                            // long, so 1,700,000,000 seconds becomes 1,700,000,000,000
                            // milliseconds instead of overflowing an int.
                            stvAddtime.setRightString(TimeUtil.getStringByFormat(profitData.getAddtime()*1000L,TimeUtil.dateFormatYMDHMS));
                            stvMoney.setRightString("¥" + profitData.getMoney());
                            stvName.setRightString(profitData.getUname());
                            stvInvite.setRightString(profitData.getInvite());
                        }
                    }
                } else {
                    showToast("加载失败");
                }
            }

            @Override
            public void onResponseError(Throwable error) {
                showToast("加载失败");
            }
        });

    }
}
