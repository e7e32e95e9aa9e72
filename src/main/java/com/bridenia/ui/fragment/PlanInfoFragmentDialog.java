/*
 * Centered dialog that shows a plan's amounts, fees, period and card so the user can confirm or
 * cancel it. newInstance stores the PlanInfoData under "TAG_BEAN". onViewCreated restores it,
 * looks up the views in initView and fills them in initData only when the data is present. Cancel
 * passes the plan id to the listener and then dismisses. Confirm only passes the id, leaving
 * dismissal to the host.
 */
package com.bridenia.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.coorchice.library.SuperTextView;
import com.bridenia.R;
import com.bridenia.bean.PlanInfoData;

import common.utils.TimeUtil;

/**
 * 计划详情
 */
public class PlanInfoFragmentDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Null when the arguments lack the bean; initData is then skipped and the text views keep
     * their layout text.
     */
    private PlanInfoData planInfoData;
    private AppCompatTextView tv_title,tv_plan_money,tv_capital_money,tv_period,tv_fee_money,tv_capital_fee,tv_plan_fee,tv_obligate_total,tv_blank_card_info;
    private OnCompleteClickListener onCompleteListener;


    public static PlanInfoFragmentDialog newInstance(PlanInfoData planInfoData) {
        Bundle bundle = new Bundle();
        PlanInfoFragmentDialog captureDialog = new PlanInfoFragmentDialog();
        bundle.putParcelable("TAG_BEAN",planInfoData);
        captureDialog.setArguments(bundle);
        return captureDialog;
    }

    public void setOnCompleteListener(OnCompleteClickListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Only the gravity changes here; the width stays at the window's default.
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//透明
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setWindowAnimations(R.style.pop_voice_animation);
        }
        return inflater.inflate(R.layout.plan_info_dialog_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            planInfoData = bundle.getParcelable("TAG_BEAN");
        }
        // initView must run before initData, because initData writes to the fields that initView
        // assigns.
        initView(view);
        if(planInfoData != null)
            initData();
    }

    private void initData() {
        tv_plan_money.setText("计划金额："+planInfoData.getTotal());
        tv_capital_money.setText("还款本金："+planInfoData.getPrincipal());
        tv_fee_money.setText("手续费："+planInfoData.getOut());
        tv_capital_fee.setText("循环本金手续费："+planInfoData.getCharge());
        double planrate = planInfoData.getPlanrate();
        // planrate is divided by 100 and shown after "*"; for example, planrate 65 displays as
        // 0.65.
        double rate = planrate / 100;
        tv_plan_fee.setText("计划手续费*"+rate);
        tv_obligate_total.setText("预留还款本金总计："+planInfoData.getMoney());

        long stilltime = planInfoData.getStilltime();
        long totime = planInfoData.getTotime();
        // The period is written only when both times are non-zero; otherwise tv_period keeps its
        // layout text.
        if(stilltime != 0L && totime != 0L){
            String time1 = TimeUtil.formatData(TimeUtil.dateFormatYMDofChinese, stilltime);
            String time2 = TimeUtil.formatData(TimeUtil.dateFormatYMDofChinese, totime);
            tv_period.setText("计划周期："+time1+"~"+time2);
        }
        String bname = planInfoData.getBname();
        String cardno = planInfoData.getCardno();
        // The null or empty check comes before substring. The last four characters follow the bank
        // name; for example, cardno "12345678" shows as "尾号5678".
        if(!TextUtils.isEmpty(cardno)){
            String s = cardno.substring(cardno.length()-4, cardno.length());
            tv_blank_card_info.setText(bname+"     尾号"+s);
        }
    }

    private void initView(View view) {
        tv_title = view.findViewById(R.id.tv_title);
        tv_plan_money = view.findViewById(R.id.tv_plan_money);
        tv_capital_money = view.findViewById(R.id.tv_capital_money);
        tv_period = view.findViewById(R.id.tv_period);
        tv_fee_money = view.findViewById(R.id.tv_fee_money);
        tv_capital_fee = view.findViewById(R.id.tv_capital_fee);
        tv_plan_fee = view.findViewById(R.id.tv_plan_fee);
        tv_obligate_total = view.findViewById(R.id.tv_obligate_total);
        tv_blank_card_info = view.findViewById(R.id.tv_blank_card_info);

        SuperTextView stv_cancel = view.findViewById(R.id.stv_cancel);
        SuperTextView stv_definite = view.findViewById(R.id.stv_definite);

        stv_cancel.setOnClickListener(this);
        stv_definite.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel notifies the listener before dismissing, and the id comes from planInfoData.
        if (id == R.id.stv_cancel) {
            if(onCompleteListener != null)
                onCompleteListener.setOnCancelClick(planInfoData.getPid());
            dismiss();
        } else if (id == R.id.stv_definite) {
            if(onCompleteListener != null)
                onCompleteListener.setOnCompleteClick(planInfoData.getPid());
        }
    }
    /**
     * Both methods receive the pid of the restored PlanInfoData.
     */
    public interface OnCompleteClickListener{
        void setOnCompleteClick( int pid);
        void setOnCancelClick( int pid);
    }
}
