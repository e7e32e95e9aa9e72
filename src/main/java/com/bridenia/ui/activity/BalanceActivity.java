/*
 * Shows the user's withdrawable balance, lets them choose a bank card or an Alipay account as the
 * payout method, and submits a cash-out amount. doBusiness starts two requests: one loads the
 * balance and card list, the other loads the real name that decides whether account screens or the
 * verification screen open. Every click goes through onViewClicked, which records the chosen
 * method in clickId_payType; the draw button validates that choice and the amount before drawData
 * posts it. Results from account screens come back through onActivityResult, and EventBus events
 * reload data, with registration in initView paired with unregister in onDestroy.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.bridenia.IntentManager;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.AlipayBean;
import com.bridenia.bean.BalanceBean;
import com.bridenia.bean.BankCardBean;
import com.bridenia.bean.CollectionBean;
import com.bridenia.bean.RequestCashOut;
import com.bridenia.event.AuthenticEvent;
import com.bridenia.event.CollectionEvent;
import com.bridenia.utils.ConfigUtils;

import common.base.BaseActivity;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.utils.LogUtil;
import common.widget.TopBar;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BalanceActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tv_balance)
    AppCompatTextView tvBalance;
    @BindView(R.id.iv_bank_icon)
    AppCompatImageView ivBankIcon;
    @BindView(R.id.tv_bank_name)
    AppCompatTextView tvBankName;
    @BindView(R.id.tv_bank_num)
    AppCompatTextView tvBankNum;
    @BindView(R.id.rl_balance_item)
    RelativeLayout rlBalanceItem;
    @BindView(R.id.et_input_money)
    AppCompatEditText etInputMoney;
    @BindView(R.id.iv_delete)
    AppCompatImageView ivDelete;
    @BindView(R.id.tv_enchashment)
    AppCompatTextView tvEnchashment;
    @BindView(R.id.stv_draw)
    SuperTextView stvDraw;
    @BindView(R.id.tv_info)
    AppCompatTextView tv_info;
    @BindView(R.id.tv_alipay_name)
    AppCompatTextView tvAlipayName;
    @BindView(R.id.tv_alipay_num)
    AppCompatTextView tvAlipayNum;
    @BindView(R.id.iv_bank_arrow)
    AppCompatImageView ivBankArrow;
    @BindView(R.id.iv_alipay_icon)
    AppCompatImageView ivAlipayIcon;
    @BindView(R.id.iv_alipay_arrow)
    AppCompatImageView ivAlipayArrow;
    /**
     * Amount parsed from the input when draw is pressed; drawData sends it and its success handler
     * subtracts it from the displayed balance.
     */
    private double dMoney;
    private Gson gson;
    /**
     * Real name from getRealInfo; stays null until that request succeeds, and while empty the
     * account rows open the verification screen instead.
     */
    private String rName;
    /**
     * Cards from the balance response; only the first entry is ever shown or passed on.
     */
    private ArrayList<BankCardBean> cardList;
    /**
     * Sum of money and smoney from the server, later recomputed from the displayed text after a
     * successful withdrawal.
     */
    private double money;
    /**
     * Counts as usable only when both aliname and aliphone are non-empty; it comes from the launch
     * intent or from BindAlipayActivity.
     */
    private AlipayBean alipayBean;
    /**
     * Id of the shown card, -1 until a card is loaded or returned; it is sent with every cash-out,
     * Alipay ones included.
     */
    private int paid = -1;


    /**
     * 选择支付方式id
     */
    private int clickId_payType = -1;

    /**
     * Carries no extras, so an activity started this way has no Alipay bean until one is bound.
     */
    public static Intent getLaunchIntent(Context from) {
        return new Intent(from, BalanceActivity.class);
    }


    @Override
    public int bindLayout() {
        return R.layout.act_balance;
    }

    @Override
    public void initView() {
        // Must be paired with the unregister in onDestroy, otherwise the bus keeps a reference to
        // the destroyed activity.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).reset().keyboardEnable(true).navigationBarWithKitkatEnable(false).init();
        initTopBar();
        alipayBean = (AlipayBean) getIntent().getParcelableExtra("TAG_BEAN");

        LogUtil.d("bug","alipaybean="+alipayBean);

        // A bean passed in is selected only when both its name and phone are set; otherwise the
        // arrow shows the "more" icon as an invitation to bind one.
        if (null != alipayBean && !TextUtils.isEmpty(alipayBean.getAliname()) && !TextUtils.isEmpty(alipayBean.getAliphone())) {
            setAlipayInfo(alipayBean);
        } else {
            ivAlipayArrow.setImageResource(R.drawable.more);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initTopBar() {
        topbar.setLeftIcon(R.drawable.wite_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        topbar.setCenterTextColor(R.color.white);
        topbar.setRightTextColor(R.color.white);
        topbar.setCenterText(getString(R.string.yue));
        topbar.setRightText(getString(R.string.draw_record), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentManager.toDepositRecordActivity(BalanceActivity.this);
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // The loading indicator is closed only by the balance request's callbacks, not by
        // getRealInfo.
        showBigLoadingProgress();
        // gson is created before either request because both response callbacks use it.
        gson = new Gson();
        getBalanceData();
        getRealInfo();
    }


    private void getBalanceData() {
        // ConfigUtils.isZXG() picks which of two balance endpoints is queried.
        String url = ConfigUtils.isZXG() ? "https://app.mall.example/index.php/index/User/getMoney" : "https://app.mall.example/index.php/index/User/yagoCashcond";
        RequestManager.getInstance().getUserMoney(mContext, url, getToken(), new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int code, Object o) {
                closeLoading();
                BaseObtain cashBeanBaseObtain = (BaseObtain) o;
                Object data = cashBeanBaseObtain.getData();
                // getData returns an untyped object, so it is serialised back to JSON and parsed
                // as BalanceBean.
                String json = gson.toJson(data);
                if (!TextUtils.isEmpty(json)) {
                    BalanceBean bean = gson.fromJson(json, BalanceBean.class);
                    if (null != bean) {
                        String info = bean.getInfo();
                        // BigDecimal.valueOf adds the decimal strings, so 0.1 + 0.2 yields 0.3
                        // rather than 0.30000000000000004.
                        money = BigDecimal.valueOf(bean.getMoney()).add(BigDecimal.valueOf(bean.getSmoney())).doubleValue();
                        cardList = bean.getCard();
                        tv_info.setText("注：" + info);
                        tvBalance.setText(money + "");
                        if (null != cardList && cardList.size() > 0) {
                            // The loop breaks after the first card, so only cardList.get(0) is
                            // shown and its paid id kept.
                            for (BankCardBean bankCardBean : cardList) {
                                //如果列表有卡默认选中
                                tvBankNum.setVisibility(View.VISIBLE);
                                tvBankName.setText(bankCardBean.getBname());
                                tvBankNum.setText(bankCardBean.getCardnos());
                                ivBankIcon.setVisibility(View.VISIBLE);
                                paid = bankCardBean.getPaid();
                                // Acts as a click on the bank arrow: with a non-empty list it sets
                                // clickId_payType to bank and swaps the check icons, overriding
                                // any method chosen before this response.
                                onViewClicked(ivBankArrow);
                                break;
                            }
                        } else {
                            // With no cards the row becomes an "add bank card" prompt and paid
                            // keeps its previous value.
                            tvBankName.setText(getString(R.string.add_bank_card));
                            tvBankNum.setVisibility(View.GONE);
                            ivBankIcon.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onResponseError(Throwable throwable) {
                // On failure the views keep their layout defaults and no method is selected by
                // this path.
                closeLoading();
            }
        });

    }

    /**
     * Errors are ignored, so rName keeps whatever value it had before.
     */
    private void getRealInfo() {
        RequestManager.getInstance().getRealService(mContext, "https://app.mall.example/index.php/index/User/getReal", getToken(), new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int code, Object o) {
                BaseObtain cashBeanBaseObtain = (BaseObtain) o;
                Object data = cashBeanBaseObtain.getData();
                String json = gson.toJson(data);
                if (!TextUtils.isEmpty(json)) {
                    CollectionBean collectionBean = gson.fromJson(json, CollectionBean.class);
                    if (null != collectionBean) {
                        rName = collectionBean.getName();
                    }
                }
            }

            @Override
            public void onResponseError(Throwable throwable) {

            }
        });
    }

    /**
     * Also called directly with ivBankArrow or ivAlipayArrow to select a method from code;
     * iv_delete has no case and falls through to default.
     */
    @OnClick({R.id.rl_balance_item, R.id.tv_enchashment, R.id.stv_draw, R.id.iv_alipay_arrow,R.id.iv_bank_arrow,R.id.rl_alipay_item,R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_balance_item:
                // With cards, opens CollectionAccountActivity in type 1 with the first card;
                // without cards but with a real name, opens it without a type or card; otherwise
                // sends the user to verification.
                if (null != cardList && cardList.size() > 0) {
                    Intent intent = new Intent(BalanceActivity.this, CollectionAccountActivity.class);
                    intent.putExtra("TAG_TYPE", 1);
                    intent.putExtra("TAG_NAME", rName);
                    intent.putExtra("TAG_BEAN", cardList.get(0));
                    startActivity(intent);
                } else {
                    if (!TextUtils.isEmpty(rName)) {
                        Intent intent = new Intent(BalanceActivity.this, CollectionAccountActivity.class);
                        intent.putExtra("TAG_NAME", rName);
                        startActivity(intent);
                    } else {
                        IntentManager.toAutonymApproveActivity(BalanceActivity.this);
                    }
                }
                break;
            case R.id.tv_enchashment:
                // Copies the displayed balance into the input so the whole amount can be
                // withdrawn.
                String b = tvBalance.getText().toString().trim();
                etInputMoney.setText(b);
                break;
            case R.id.stv_draw:
                String input_money = etInputMoney.getText().toString().trim();
                // Checks run in order: method chosen, non-empty, numeric, positive; the first
                // failure shows a toast and returns, e.g. "abc" fails parsing and "0" fails the
                // positivity check.
                if (-1 == clickId_payType) {
                    showToast("请选择提取方式");
                    return;
                }
                if (TextUtils.isEmpty(input_money)) {
                    showToast("请输入提取金额");
                    return;
                }
                try {
                    dMoney = Double.parseDouble(input_money);
                } catch (NumberFormatException e) {
                    showToast("请输入提取金额");
                    return;
                }
                if (dMoney <= 0) {
                    showToast("提取金额必须大于零");
                    return;
                }
                // Alipay is sent as type 2 and only with a non-null bean; bank is sent as type 1.
                if (clickId_payType == R.id.iv_alipay_arrow) {
                    //大于零，正常提现
                    if (null != alipayBean) {
                        drawData(2);
                    }
                } else if (clickId_payType == R.id.iv_bank_arrow) {
                    drawData(1);
                }

                break;
            case R.id.iv_bank_arrow:
                // The selection changes only when cards exist, and the Alipay icon is unchecked
                // only when a complete Alipay account could have been checked.
                if (null != cardList && !cardList.isEmpty()) {
                    clickId_payType = R.id.iv_bank_arrow;
                }

                ivBankArrow.setImageResource(R.mipmap.icon_check_circle);
                if (null != alipayBean && !TextUtils.isEmpty(alipayBean.getAliname()) && !TextUtils.isEmpty(alipayBean.getAliphone())) {
                    ivAlipayArrow.setImageResource(R.mipmap.icon_check_circle_no);
                }
                break;
            case R.id.iv_alipay_arrow:
                // Clicking does nothing unless the Alipay account is complete.
                if (null != alipayBean && !TextUtils.isEmpty(alipayBean.getAliname()) && !TextUtils.isEmpty(alipayBean.getAliphone())) {
                    clickId_payType = R.id.iv_alipay_arrow;
                    ivAlipayArrow.setImageResource(R.mipmap.icon_check_circle);
                    if (null != cardList && !cardList.isEmpty()) {
                        ivBankArrow.setImageResource(R.mipmap.icon_check_circle_no);
                    }
                }
                break;
            case R.id.rl_alipay_item:
                if (TextUtils.isEmpty(rName)) {
                    IntentManager.toAutonymApproveActivity(BalanceActivity.this);
                } else {
                    Intent intent = new Intent(BalanceActivity.this, BindAlipayActivity.class);
                    // TAG_TYPE is 1 when no account exists yet and 0 otherwise; request code 3
                    // routes the result to the Alipay branch of onActivityResult.
                    intent.putExtra("TAG_TYPE", null == alipayBean ? 1 : 0);
                    intent.putExtra("TAG_BEAN", alipayBean);
                    startActivityForResult(intent, 3);
                }

                break;
            default:
                break;
        }
    }

    private void drawData(int type) {
        // Builds the request from dMoney, the token, the method type and paid.
        RequestCashOut requestCashOut = new RequestCashOut();
        requestCashOut.setMoney(dMoney);
        requestCashOut.setToken(getToken());
        requestCashOut.setType(type);
        requestCashOut.setPaid(paid);
        String url = ConfigUtils.isZXG() ? "https://app.mall.example/index.php/index/User/cashOut" : "https://app.mall.example/index.php/index/User/yagoCashout";
        RequestManager.getInstance().cashOut(mContext, url, requestCashOut, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int code, Object o) {
                BaseObtain withdrawBean = (BaseObtain) o;
                // The server message is shown for every response code, success or not.
                showToast(withdrawBean.getMess());
                if (code == 200) {
                    // On code 200 the balance is updated locally instead of reloaded: 100.5 shown
                    // and 30.2 drawn gives 70.3, and a draw larger than the shown balance gives 0.
                    String b = tvBalance.getText().toString().trim();
                    if (!TextUtils.isEmpty(b)) {
                        money = Double.parseDouble(b);
                        if (money >= dMoney) {
                            double aDouble = BigDecimal.valueOf(money).subtract(BigDecimal.valueOf(dMoney)).doubleValue();
                            tvBalance.setText(String.valueOf(aDouble));
                        } else {
                            tvBalance.setText("0");
                        }
                    }
                }
            }

            @Override
            public void onResponseError(Throwable throwable) {
                showToast("网络错误，请稍后重试");
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an intent, such as a plain back press, change nothing.
        if (null == data) return;
        // Request 1 with result 3 shows the returned card and adopts its paid id; result 4 reloads
        // balance and cards; requests 2 and 3 replace the Alipay bean.
        if (requestCode==1&&resultCode == 3) {
            BankCardBean bankCardBean = data.getParcelableExtra("TAG_BEAN");
            if (null != bankCardBean) {
                paid = bankCardBean.getPaid();
                tvBankNum.setVisibility(View.VISIBLE);
                tvBankName.setText(bankCardBean.getBname());
                tvBankNum.setText(bankCardBean.getCardnos());
                ivBankIcon.setVisibility(View.VISIBLE);
            }
        }else if (requestCode==1&&resultCode == 4){
            getBalanceData();
        }

        else if (requestCode == 2 || requestCode == 3) {
            // The field is assigned before setAlipayInfo because onViewClicked checks the field,
            // not the parameter.
            alipayBean = data.getParcelableExtra("TAG_BEAN");
            setAlipayInfo(alipayBean);
        }
    }

    /**
     * Selects the account through onViewClicked, which only takes effect when the alipayBean field
     * has both name and phone, so callers set the field first.
     */
    private void setAlipayInfo(AlipayBean bean) {
        ivAlipayArrow.setImageResource(R.mipmap.icon_check_circle);
        onViewClicked(ivAlipayArrow);
        tvAlipayName.setText(bean.getAliname());
        tvAlipayNum.setText(bean.getAliphone());
        ivAlipayIcon.setVisibility(View.VISIBLE);
        tvAlipayNum.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on the main thread so the request it starts begins from the UI thread; it refreshes the
     * real name after verification completes elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(AuthenticEvent event) {
        getRealInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCollectionMessage(CollectionEvent event) {
        // Reloads balance and cards, which also re-selects the first card as the payout method.
        event.getRequestDepositsBean();
        getBalanceData();
    }
}
