/*
 * Screen for setting up a repayment plan against a bank card, with a live estimate of how many
 * repayments it will take and what they will cost. On start it fetches the user's cards together
 * with three rate values (planrate, outrate, sec). Editing the amount or changing the principal
 * option recomputes the estimate in countRepayment. Submitting goes through checkPlan and then
 * addPlan; the returned pid drives infoPlan and a confirmation dialog. Confirming starts the plan
 * through opPlan and closes the screen; cancelling deletes it through delPlan. Each successful
 * change posts a PlanEvent on the default EventBus.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.BankCardBean;
import com.bridenia.bean.CradListBean;
import com.bridenia.bean.PlanInfoData;
import com.bridenia.bean.PlanPidBean;
import com.bridenia.bean.RequestAddPlan;
import com.bridenia.bean.RequestCard;
import com.bridenia.event.PlanEvent;
import com.bridenia.ui.adapter.AddRepaymentPlanAdapter;
import com.bridenia.ui.dropdown.TimePickerUtils;
import com.bridenia.ui.fragment.PlanInfoFragmentDialog;
import com.bridenia.widget.AlertDialog;
import com.bridenia.widget.LinearLineItemDecoration;

import common.base.BaseActivity;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.utils.DoubleUtils;
import common.utils.TimeUtil;
import common.utils.Utils;
import common.widget.TopBar;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements View.OnClickListener so that every footer control registered with `this` is routed
 * through one switch in onClick.
 */
public class AddRepaymentPlanActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rcy)
    RecyclerView rcy;

    @BindView(R.id.topbar)
    TopBar topbar;
    private AddRepaymentPlanAdapter addRepaymentPlanAdapter;
    private RadioGroup rg_capital;
    private RadioButton rb_capital_five;
    private RadioButton rb_capital_ten;
    private RadioButton rb_custom;
    private AppCompatTextView tv_select_data;
    private AppCompatTextView tv_select_end;
    private AppCompatEditText et_input_plan;
    private Gson gson;
    public String nextDayFormat;
    public String selectDayFormat;
    public String selectEndDayFormat;
    /**
     * Card identifier from the adapter or from a newly added card; 0 means no card is chosen, and
     * checkPlan refuses to submit in that case.
     */
    private int paid;//标记选择那种还款计划
    /**
     * Share of the repayment amount used as principal per repayment when one of the preset options
     * is checked; the radio group sets 0.05 or 0.1.
     */
    private double capitalPct = 0.05d;//本金比例，默认5%
    private String inputPlan;
    /**
     * Divided by 10000 in countRepayment to scale the principal when working out the maximum
     * count; while it is 0, no counts are shown.
     */
    private int sec;
    /**
     * Multiplied by the repayment count, so it acts as a per-repayment fee in the estimate.
     */
    private int outrate;
    /**
     * Divided by 10000 and applied once to the whole amount to give the plan fee.
     */
    private int planrate;
    private AppCompatTextView tv_fee_money;
    private AppCompatTextView tv_repayment_cout;
    /**
     * Last computed repayment-count range, kept in fields so the fee range can be worked out from
     * the same numbers.
     */
    private int iMaxNum;
    private int iMinNum;
    private double capitalMoney;
    /**
     * Whole-number principal entered in the custom dialog; it is used in place of capitalPct only
     * while rb_custom is checked.
     */
    private int principal;
    private PlanInfoFragmentDialog planInfoFragmentDialog;
    /**
     * Request code for the add-card screen, matched again in onActivityResult.
     */
    private static final int RESULT_ADD_BLANK = 8;

    @Override
    public int bindLayout() {
        return R.layout.act_add_repayment_plan;
    }

    @Override
    public void initView() {
        // One Gson instance is shared by every response handler to convert the untyped response
        // data into beans.
        gson = new Gson();
        topbar.setCenterText(getString(R.string.add_repayment_plan));
        // This spinner is closed only in the success and error callbacks of getCradList.
        showBigLoadingProgress();
        initRcy();
        getCradList();
    }

    private void initRcy() {
        //底部还款说明
        View viewFoot = View.inflate(mContext, R.layout.add_repayment_foot, null);
        addRepaymentPlanAdapter = new AddRepaymentPlanAdapter(R.layout.add_repayment_plan_item);
        // Every form control lives in this footer view, which is why the lookups below search
        // viewFoot and not the activity layout.
        addRepaymentPlanAdapter.addFooterView(viewFoot);
        rcy.setAdapter(addRepaymentPlanAdapter);
        rcy.setLayoutManager(new LinearLayoutManager(this));
        int leftAndRight = (int) Utils.getApp().getResources().getDimension(R.dimen.px30);
        int topAndBottom = (int) Utils.getApp().getResources().getDimension(R.dimen.px2);
        rcy.addItemDecoration(new LinearLineItemDecoration(topAndBottom, leftAndRight, leftAndRight));

        LinearLayout ll_add_bank_card = viewFoot.findViewById(R.id.ll_add_bank_card);//添加银行卡
        tv_select_data = viewFoot.findViewById(R.id.tv_select_data);
        et_input_plan = viewFoot.findViewById(R.id.et_input_plan);
        tv_fee_money = viewFoot.findViewById(R.id.tv_fee_money);
        rg_capital = viewFoot.findViewById(R.id.rg_capital);
        rb_custom = viewFoot.findViewById(R.id.rb_custom);
        rb_capital_five = viewFoot.findViewById(R.id.rb_capital_five);

        rb_capital_ten = viewFoot.findViewById(R.id.rb_capital_ten);
        tv_repayment_cout = viewFoot.findViewById(R.id.tv_repayment_cout);
        tv_select_end = viewFoot.findViewById(R.id.tv_select_end);
        LinearLayout ll_select_end = viewFoot.findViewById(R.id.ll_select_end);
        SuperTextView stv_ordain_plan = viewFoot.findViewById(R.id.stv_ordain_plan);//预定还款
        LinearLayout ll_select_data = viewFoot.findViewById(R.id.ll_select_data);//选择日期
        AppCompatTextView tv_add_card = viewFoot.findViewById(R.id.tv_add_card);//添加银行卡
        ll_add_bank_card.setOnClickListener(this);
        ll_select_data.setOnClickListener(this);
        stv_ordain_plan.setOnClickListener(this);
        ll_add_bank_card.setOnClickListener(this);
        ll_select_end.setOnClickListener(this);
        // Tapping a card row reports its paid value, which becomes the card used for the plan.
        addRepaymentPlanAdapter.setOnSelectClickListener(new AddRepaymentPlanAdapter.OnSelectClickListener() {
            @Override
            public void onSelectClick(int cardPaid) {
                // The chosen card's paid value is sent with the plan.
                paid = cardPaid;
            }
        });
        //实时监测编辑框输入内容
        et_input_plan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String orderAmount = s.toString();
                countRepayment(orderAmount);//计算还款次数
            }
        });
        // The current amount text is read again on each option change because countRepayment needs
        // the string, not a cached number.
        rg_capital.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                inputPlan = et_input_plan.getText().toString().trim();
                if (checkedId == rb_capital_five.getId()) {//5%
                    capitalPct = 0.05;
                    rb_custom.setText("自定义");
                    countRepayment(inputPlan);
                } else if (checkedId == rb_capital_ten.getId()) {//10%
                    capitalPct = 0.1;
                    rb_custom.setText("自定义");
                    countRepayment(inputPlan);
                } else if (checkedId == rb_custom.getId()) {//自定义
                    // Choosing custom zeroes the estimate until a principal is confirmed in the
                    // dialog, which then calls countRepayment itself.
                    tv_repayment_cout.setText("0次");
                    tv_fee_money.setText("0元");
                }

            }
        });
        //自定义计划
        rb_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputPlan = et_input_plan.getText().toString().trim();
                if (!TextUtils.isEmpty(inputPlan)) {
                    double iAmount;
                    try {
                        iAmount = Double.parseDouble(inputPlan);
                    } catch (NumberFormatException e) {
                        iAmount = 0;
                    }
                    // An unparseable amount falls back to 0 and so gets the same message as a zero
                    // amount.
                    if (iAmount == 0) {
                        showToast("还款金额必须大于0");
                    } else {
                        showInputDialog(iAmount);
                    }
                } else {
                    showToast("请先输入还款金额");
                }
            }
        });

    }

    /**
     * 计算还款次数
     */
    private void countRepayment(String orderAmount) {
        // Empty or unparseable input shows "0次" and "0元" and leaves iMinNum and iMaxNum unchanged,
        // so they keep their last values.
        if (!TextUtils.isEmpty(orderAmount)) {
            double fundAmount;
            try {
                fundAmount = Double.parseDouble(orderAmount);
            } catch (NumberFormatException e) {
                tv_repayment_cout.setText("0次");
                tv_fee_money.setText("0元");
                return;
            }
            double money = DoubleUtils.mul(capitalPct, fundAmount);
            // With custom checked, the entered principal replaces the percentage; principal is
            // still 0 until the dialog confirms one.
            if (rb_custom.isChecked()) {
                money = principal;
            }
            // Both values appear in the divisor below, so a zero in either skips the division and
            // resets the counts.
            if (money != 0 && sec != 0) {
                // Counts are rounded to 2 places, then rounded up. Example: amount 10000 at 5%
                // gives money 500; with sec 5000 the max is ceil(10000 / (0.5 × 500)) = 40, and
                // the min on the next line is ceil(10000 / 500) = 20.
                iMaxNum = (int) Math.ceil(DoubleUtils.round(DoubleUtils.div(fundAmount, DoubleUtils.mul(sec / 10000d, money)), 2));//最大还款次数
                iMinNum = (int) Math.ceil(DoubleUtils.round(DoubleUtils.div(fundAmount, money), 2));//最小还款次数
                tv_repayment_cout.setText(iMinNum + "~" + iMaxNum + "次");
            } else {
                iMinNum = 0;
                iMaxNum = 0;
                tv_repayment_cout.setText("0次");
            }
            // Example: planrate 60 on 10000 gives 10000 × 0.006 = 60; the fee range then adds
            // iMinNum × outrate and iMaxNum × outrate to this, rounded to 2 places.
            double fee = DoubleUtils.mul(fundAmount, (planrate / 10000d));//按计划费率计算的手续费
            double feeMin = DoubleUtils.round(DoubleUtils.intAdd(iMinNum * outrate, fee), 2);
            double feeMax = DoubleUtils.round(DoubleUtils.intAdd(iMaxNum * outrate, fee), 2);
            tv_fee_money.setText(feeMin + "~" + feeMax + "元");
        } else {
            tv_repayment_cout.setText("0次");
            tv_fee_money.setText("0元");
        }

    }

    /**
     * 自定义本金
     */
    private void showInputDialog(double inputAmount) {
        // inputAmount is the repayment amount when the dialog opened, and it is the upper bound
        // for the principal.
        new AlertDialog(this).setTitle("自定义本金").addCancel()
                .addEditInput(2, getString(R.string.please_input_capital),15)
                .addBtn(1, "确定", new AlertDialog.BtnOnClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        String inputContent = dialog.getInputContent();
                        // Input equal to the button's placeholder label "自定义" counts as no input.
                        if (!TextUtils.isEmpty(inputContent) && !"自定义".equals(inputContent)) {
                            try {
                                // Only integers are accepted; decimals or text fail here with the
                                // range message and leave the dialog open.
                                principal = Integer.parseInt(inputContent);
                            } catch (NumberFormatException e) {
                                showToast("本金必须大于0且小于或等于还款金额");
                                return;
                            }
                            // A rejected value has already been stored in principal, but rb_custom
                            // keeps showing the last accepted one.
                            if (principal == 0 || principal > inputAmount) {
                                showToast("本金必须大于0且小于或等于还款金额");
                                return;
                            }
                            rb_custom.setText(principal + "");
                            // Recomputes from the inputPlan string read when the custom button was
                            // clicked.
                            countRepayment(inputPlan);
                            dialog.close();
                            hintKeyboard();
                        } else {
                            showToast("请输入本金");
                        }
                    }
                }).show();
    }

    /**
     * 获取银行卡列表
     */
    private void getCradList() {
        // The adapter rows and the three rate fields all come from this single response.
        RequestManager.getInstance().getCradList(mContext, "https://app.example/index.php/index/Plan/cradList", getToken(), new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int code, Object response) {
                BaseObtain baseObtain = (BaseObtain) response;
                closeLoading();
                if (code == 200) {
                    Object data = baseObtain.getData();
                    // Converting the generic data object to JSON and back is how it becomes a
                    // typed CradListBean.
                    String json = gson.toJson(data);
                    if (!TextUtils.isEmpty(json)) {
                        CradListBean cradListBean = gson.fromJson(json, CradListBean.class);
                        if (cradListBean != null) {
                            ArrayList<BankCardBean> card = cradListBean.getCard();
                            planrate = cradListBean.getPlanrate();//计划费率（万分比）
                            outrate = cradListBean.getOutrate();//单笔费用
                            sec = cradListBean.getSec();//最大还款次数系数（万分比）
                            // Replaces the whole card list, so any card added locally before this
                            // response arrives is dropped.
                            addRepaymentPlanAdapter.setNewData(card);
                        }
                    } else {
                        addRepaymentPlanAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onResponseError(Throwable e) {
                closeLoading();
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onClick(View view) {
        // Every branch matches a footer control registered in initRcy.
        switch (view.getId()) {
            case R.id.ll_select_data://选择开始日期
                showSelectTime();
                break;
            case R.id.ll_select_end://选择结束日期
                showSelectEndTime();
                break;
            case R.id.ll_add_bank_card://跳转添加银行卡页面
                Intent intent = new Intent(mContext, AddBankActivity.class);
                intent.putExtra("TAG_TYPE", 2);
                // The new card comes back in onActivityResult under RESULT_ADD_BLANK.
                startActivityForResult(intent,RESULT_ADD_BLANK);
                break;
            case R.id.stv_ordain_plan:
                checkPlan();
                break;
        }
    }

    /**
     * Checks run in order: card, start date, end date, amount present, amount non-zero, custom
     * principal. Only the first failure is shown.
     */
    private void checkPlan() {
        inputPlan = et_input_plan.getText().toString().trim();
        if (paid == 0) {
            showToast(getString(R.string.please_select_paid));
            return;
        }
        if (TextUtils.isEmpty(selectDayFormat)) {
            showToast(getString(R.string.please_select_start_date));
            return;
        }
        if (TextUtils.isEmpty(selectEndDayFormat)) {
            showToast(getString(R.string.please_select_end_date));
            return;
        }
        if (TextUtils.isEmpty(inputPlan)) {
            showToast(getString(R.string.please_input_hk_money));
            return;
        }
        double hkMoney;
        try {
            hkMoney = Double.parseDouble(inputPlan);
        } catch (NumberFormatException e) {
            hkMoney = 0;
        }
        if (hkMoney == 0) {
            showToast(getString(R.string.please_input_hk_money));
            return;
        }
        // Always computed from the percentage, but upDataPlan uses it only when custom is not
        // checked.
        capitalMoney = DoubleUtils.formatDouble(capitalPct * hkMoney);
        if (rb_custom.isChecked()) {
            // Checked again because the amount may have been edited after the custom principal was
            // accepted.
            if (principal == 0 || principal > hkMoney) {
                showToast("本金必须大于0且小于或等于还款金额");
                return;
            }
        }
        upDataPlan();
    }

    /**
     * 预定还款
     */
    private void upDataPlan() {
        RequestAddPlan requestAddPlan = new RequestAddPlan();
        requestAddPlan.setToken(getToken());
        requestAddPlan.setStilltime(selectDayFormat);
        requestAddPlan.setTotime(selectEndDayFormat);
        // This parse cannot fail here, because checkPlan already parsed the same inputPlan string
        // without error.
        requestAddPlan.setWait(Double.parseDouble(inputPlan));
        requestAddPlan.setPaid(paid);
        // Sends either the percentage-based principal or the custom whole-number principal,
        // depending on which option is checked at submit time.
        if (!rb_custom.isChecked()) {
            requestAddPlan.setPrincipal(capitalMoney);
        } else {
            requestAddPlan.setPrincipal(principal);
        }
        RequestManager.getInstance().addPlan(mContext, "https://app.example/index.php/index/Plan/addPlan", requestAddPlan, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int code, Object response) {
                BaseObtain baseObtain = (BaseObtain) response;
                showToast(baseObtain.getMess());
                if (code == 200) {
                    // Posted as soon as the plan is created, before it is started, so listeners
                    // see the new plan even if it is cancelled later.
                    EventBus.getDefault().post(new PlanEvent());
                    Object data = baseObtain.getData();
                    String json = gson.toJson(data);
                    if (!TextUtils.isEmpty(json)) {
                        PlanPidBean planPidBean = gson.fromJson(json, PlanPidBean.class);
                        // The created plan's pid is the key for the info, start and delete
                        // requests that follow.
                        int pid = planPidBean.getPid();
                        getInfoPlan(pid);
                    }
                }
            }

            @Override
            public void onResponseError(Throwable e) {
                showToast("网络错误，请稍后重试");
            }
        });

    }

    /**
     * 计划详情infoPlan
     */
    private void getInfoPlan(int pid) {
        RequestManager.getInstance().infoPlan(mContext, "https://app.example/index.php/index/Plan/infoPlan", getToken(), pid, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int code, Object response) {
                BaseObtain baseObtain = (BaseObtain) response;
                if (code == 200) {
                    Object data = baseObtain.getData();
                    String json = gson.toJson(data);
                    if (!TextUtils.isEmpty(json)) {
                        PlanInfoData planInfoData = gson.fromJson(json, PlanInfoData.class);
                        if (planInfoData != null) {
                            // The pid is set on the bean so that the dialog hands it back through
                            // its complete and cancel callbacks.
                            planInfoData.setPid(pid);
                            planInfoDialog(planInfoData);
                        }
                    }
                }
            }

            @Override
            public void onResponseError(Throwable e) {

            }
        });
    }

    /**
     * The dialog is kept in a field so that startPlan can dismiss it after the plan starts.
     */
    private void planInfoDialog(PlanInfoData planInfoData) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        planInfoFragmentDialog = PlanInfoFragmentDialog.newInstance(planInfoData);
        planInfoFragmentDialog.show(fragmentTransaction, "dfd");
        planInfoFragmentDialog.setOnCompleteListener(new PlanInfoFragmentDialog.OnCompleteClickListener() {
            @Override
            public void setOnCompleteClick(int pid) {
                // Confirming starts the plan; cancelling deletes the plan created moments earlier.
                startPlan(pid);
            }

            @Override
            public void setOnCancelClick(int pid) {
                deletPlan(pid);
            }
        });
    }

    /**
     * 启动计划
     */
    private void startPlan(int pid) {
        // On success it dismisses the dialog, notifies listeners and finishes the screen; on
        // failure the dialog stays open.
        RequestManager.getInstance().opPlan(mContext, "https://app.example/index.php/index/Plan/opPlan", getToken(), pid, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int code, Object response) {
                BaseObtain baseObtain = (BaseObtain) response;
                showToast(baseObtain.getMess());
                if (code == 200) {
                    planInfoFragmentDialog.dismiss();
                    EventBus.getDefault().post(new PlanEvent());
                    finish();
                }
            }

            @Override
            public void onResponseError(Throwable e) {
                showToast("网络错误，请稍后重试");
            }
        });
    }

    /**
     * 删除计划
     */
    private void deletPlan(int pid) {
        // On success it only posts PlanEvent; it neither dismisses the dialog nor finishes the
        // screen here.
        RequestManager.getInstance().delPlan(mContext, "https://app.example/index.php/index/Plan/delPlan", getToken(), pid, new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int code, Object response) {
                BaseObtain baseObtain = (BaseObtain) response;
                showToast(baseObtain.getMess());
                if (code == 200) {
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
     * 选择第一次还款时间
     */
    private void showSelectTime() {
        hintKeyboard();
        // The third argument is empty for the start date; the end-date picker passes the chosen
        // start date instead.
        TimePickerUtils.showTimePicker(mContext, nextDayFormat, "", new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The formatted string is both shown and sent to the server as stilltime.
                selectDayFormat = TimeUtil.getStringByFormat(date, TimeUtil.dateFormatYMD2);
                tv_select_data.setText(selectDayFormat);
            }
        });
    }

    /**
     * 选择最后一次还款时间
     */
    private void showSelectEndTime() {
        hintKeyboard();
        // Passes selectDayFormat, which is still null if no start date has been picked yet.
        TimePickerUtils.showTimePicker(mContext, nextDayFormat, selectDayFormat, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                selectEndDayFormat = TimeUtil.getStringByFormat(date, TimeUtil.dateFormatYMD2);
                tv_select_end.setText(selectEndDayFormat);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 4 from the add-card request adds a row; paid defaults to 0 when
        // TAG_PAID is missing.
        if (requestCode == RESULT_ADD_BLANK && resultCode == 4) {
            RequestCard requestCard = data.getParcelableExtra("TAG_BEAN");
            int paidType = data.getIntExtra("TAG_PAID",0);
            if (requestCard != null) {
                BankCardBean bankCardBean = new BankCardBean();
                bankCardBean.setCardno(requestCard.getCardno());
                bankCardBean.setBname(requestCard.getBname());
                // The paid value attaches the new card to the plan request if the user selects it.
                bankCardBean.setPaid(paidType);
                addRepaymentPlanAdapter.addData(bankCardBean);
            }
        }

    }

    /**
     * Builds the intent that opens this screen; callers add no extras.
     */
    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, AddRepaymentPlanActivity.class);
    }
}
