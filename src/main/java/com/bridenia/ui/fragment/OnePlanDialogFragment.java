/*
 * Shows one repayment plan entry in a full-width dialog at the bottom of the screen, over a
 * transparent window background. A caller creates it through newInstance, which stores the bean as
 * a Parcelable argument. onViewCreated reads the bean back, and initView fills every text view
 * from it. The close area dismisses the dialog, but the next area only notifies the registered
 * listener, so the host decides what happens next. If no listener is set, tapping next does
 * nothing.
 */
package com.bridenia.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.bridenia.R;
import com.bridenia.bean.RepaymentPlanBean;

import common.utils.TimeUtil;

import java.math.BigDecimal;

public class OnePlanDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Restored from the arguments in onViewCreated; initView reads it without a null check, so the
     * dialog has to be built through newInstance with a non-null bean.
     */
    private RepaymentPlanBean repaymentPlanBean;
    private OnCompleteClickListener onCompleteListener;

    public void setOnCompleteListener(OnCompleteClickListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    /**
     * The key "TAG_BEAN" must match the one read in onViewCreated. Keeping the bean in the
     * arguments lets the framework recreate the fragment with its data.
     */
    public static OnePlanDialogFragment newInstance(RepaymentPlanBean bean) {
        Bundle bundle = new Bundle();
        OnePlanDialogFragment captureDialog = new OnePlanDialogFragment();
        bundle.putParcelable("TAG_BEAN",bean);
        captureDialog.setArguments(bundle);
        return captureDialog;
    }

    @Override
    public void onStart() {
        // The window attributes are changed after super.onStart, once the dialog window exists.
        // Bottom gravity with MATCH_PARENT width pins the dialog to the bottom edge across the
        // full width.
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//透明
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, hence the check; the
        // animation style applies when the window shows and hides.
        if (dialog != null) {
            dialog.getWindow().setWindowAnimations(R.style.pop_voice_animation);
        }
        return inflater.inflate(R.layout.one_plan_dialog_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            repaymentPlanBean = bundle.getParcelable("TAG_BEAN");
        }
        initView(view);
    }

    private void initView(View view) {
        AppCompatTextView tv_blan_name = view.findViewById(R.id.tv_blan_name);

        AppCompatTextView tv_yh_money = view.findViewById(R.id.tv_yh_money);
        AppCompatTextView tv_already_money = view.findViewById(R.id.tv_already_money);
        AppCompatTextView tv_cycle = view.findViewById(R.id.tv_cycle);

        AppCompatTextView tv_next_plan = view.findViewById(R.id.tv_next_plan);
        AppCompatTextView tv_current_plan = view.findViewById(R.id.tv_current_plan);
        AppCompatTextView tv_current_fee = view.findViewById(R.id.tv_current_fee);
        AppCompatTextView tv_obligate_capital = view.findViewById(R.id.tv_obligate_capital);
        AppCompatTextView tv_heed = view.findViewById(R.id.tv_heed);

        LinearLayout ll_colse = view.findViewById(R.id.ll_colse);
        LinearLayout ll_next = view.findViewById(R.id.ll_next);
        ll_colse.setOnClickListener(this);
        ll_next.setOnClickListener(this);
        tv_blan_name.setText(repaymentPlanBean.getBname()+"   "+repaymentPlanBean.getCardno());

        tv_yh_money.setText("应还金额："+repaymentPlanBean.getCount());
        // The current repayment is totals minus charge, rounded half-up to two places. For
        // example, totals 1000.0 and charge 6.125 give 993.875, shown as 993.88. Because
        // doubleValue drops trailing zeros, 993.80 prints as 993.8.
        double plan = repaymentPlanBean.getTotals() - repaymentPlanBean.getCharge();
        // The amount sits inside a font tag, so Html.fromHtml colours only the currency sign and
        // the number.
        tv_current_plan.setText(Html.fromHtml("本期还款："+"<font color='#FF3D33'>"+"¥"+new BigDecimal(plan).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue()+"</font>"));
        tv_already_money.setText(Html.fromHtml("已还金额："+"<font color='#00B800'>"+"¥"+repaymentPlanBean.getAlready()+"</font>"));
        tv_already_money.setText("已还金额："+repaymentPlanBean.getAlready());
        // Shows num over day; for example, 3 and 12 display as "3/12".
        tv_cycle.setText("周期："+repaymentPlanBean.getNum()+"/"+repaymentPlanBean.getDay());
        tv_current_fee.setText("本期手续费 :¥"+repaymentPlanBean.getCharge());
        tv_obligate_capital.setText("预留本金 :¥"+repaymentPlanBean.getTotals());

        // A next value of zero means there is no next repayment. GONE hides the row without
        // leaving space. Any other value is a time passed to TimeUtil.formatData with the
        // year-month-day format.
        long next = repaymentPlanBean.getNext();
        if(next != 0L) {
            tv_next_plan.setVisibility(View.VISIBLE);
            String time = TimeUtil.formatData(TimeUtil.dateFormatYMD, next);
            tv_next_plan.setText("下次还款：" + time);
        }else {
            tv_next_plan.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Close dismisses the dialog here. Next leaves the dialog open and only calls the
        // listener.
        int id = v.getId();
        if (id == R.id.ll_colse) {
            dismiss();
        } else if (id == R.id.ll_next) {
            if (onCompleteListener != null) {
                onCompleteListener.setOnCompleteClick();
            }
        }
    }
    /**
     * Implemented by the host and called without arguments when the next area is tapped.
     */
    public interface OnCompleteClickListener{
        void setOnCompleteClick();
    }
}
