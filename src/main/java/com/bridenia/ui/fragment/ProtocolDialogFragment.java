/*
 * Shows one repayment plan in a dialog pinned to the bottom of the screen. `newInstance` stores
 * the `RepaymentPlanBean` in the arguments. `onViewCreated` reads it back before `initView` fills
 * the text fields. `onStart` resizes the window once the dialog exists. The close row dismisses
 * the dialog, while the next row only notifies `OnCompleteClickListener`.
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

public class ProtocolDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Restored from the arguments in `onViewCreated`. `initView` dereferences it with no null
     * check, so the fragment must be built through `newInstance` with a non-null bean.
     */
    private RepaymentPlanBean repaymentPlanBean;

    /**
     * Optional; when it is null the next row does nothing.
     */
    private OnCompleteClickListener onCompleteListener;

    public void setOnCompleteListener(OnCompleteClickListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    /**
     * The bean travels as a Parcelable under "TAG_BEAN", so it can be restored after the fragment
     * is recreated.
     */
    public static ProtocolDialogFragment newInstance(RepaymentPlanBean repaymentPlanBean) {
        Bundle args = new Bundle();

        ProtocolDialogFragment fragment = new ProtocolDialogFragment();
        args.putParcelable("TAG_BEAN", repaymentPlanBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are changed here because the dialog window exists by `onStart`: the
        // window is bottom-aligned, full-width and given a transparent background.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowLayoutParam = window.getAttributes();
        windowLayoutParam.gravity = Gravity.BOTTOM;
        windowLayoutParam.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowLayoutParam);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (null != dialog) {
            // `getDialog()` is null when the fragment is not shown as a dialog, hence the guard
            // before setting the enter/exit animation.
            dialog.getWindow().setWindowAnimations(R.style.pop_voice_animation);
        }
        return inflater.inflate(R.layout.one_plan_dialog_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            repaymentPlanBean = args.getParcelable("TAG_BEAN");
        }

        initView(view);
    }

    private void initView(View view) {
        AppCompatTextView tvBlanName = view.findViewById(R.id.tv_blan_name),
            tvYhMoney = view.findViewById(R.id.tv_yh_money),
            tvAlreadyMoney = view.findViewById(R.id.tv_already_money),
            tvCycle = view.findViewById(R.id.tv_cycle),
            tvNextPlan = view.findViewById(R.id.tv_next_plan),
            tvCurrentPlan = view.findViewById(R.id.tv_current_plan),
            tvCurrentFee = view.findViewById(R.id.tv_current_fee),
            tvObligateCapital = view.findViewById(R.id.tv_obligate_capital),
            tvHeed = view.findViewById(R.id.tv_heed);
        LinearLayout llColse = view.findViewById(R.id.ll_colse), llNext = view.findViewById(R.id.ll_next);

        llColse.setOnClickListener(this);
        llNext.setOnClickListener(this);

        // Shows `Bname` and `Cardno` separated by three spaces.
        tvBlanName.setText(repaymentPlanBean.getBname() + "   " + repaymentPlanBean.getCardno());
        tvYhMoney.setText("应还金额：" + repaymentPlanBean.getCount());
        // The current payment is `Totals` minus `Charge`, rounded half-up to two places. For
        // example, 1005.555 − 5.5 gives about 1000.055, which is shown as ¥1000.06.
        // `doubleValue()` drops trailing zeros, so 1000.00 prints as ¥1000.0.
        double allMoney = repaymentPlanBean.getTotals() - repaymentPlanBean.getCharge();
        String format = "本期还款：<font color='#FF3D33'>¥" + new BigDecimal(allMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "</font>";
        tvCurrentPlan.setText(Html.fromHtml(format));

        format = "已还金额：<font color='#00B800'>¥" + repaymentPlanBean.getAlready() + "</font>";
        tvAlreadyMoney.setText(Html.fromHtml(format));
        tvAlreadyMoney.setText("已还金额：" + repaymentPlanBean.getAlready());
        // Cycle text is `Num` over `Day`, e.g. "周期：3/12".
        tvCycle.setText("周期：" + repaymentPlanBean.getNum() + "/" + repaymentPlanBean.getDay());
        format = "本期手续费 :¥" + repaymentPlanBean.getCharge();
        tvCurrentFee.setText(format);

        format = "预留本金 :¥" + repaymentPlanBean.getTotals();
        tvObligateCapital.setText(format);

        // `Next` is a timestamp formatted by `TimeUtil` as year-month-day; 0 means there is no
        // next payment and hides the row.
        long next = repaymentPlanBean.getNext();
        if (next != 0) {
            tvNextPlan.setVisibility(View.VISIBLE);
            String dataStr = TimeUtil.formatData(TimeUtil.dateFormatYMD, next);
            tvNextPlan.setText("下次还款：" + dataStr);
        } else {
            tvNextPlan.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_colse:
                dismiss();

                break;
            // Unlike close, this branch does not dismiss; the listener decides what happens next.
            case R.id.ll_next:
                if (onCompleteListener != null) {
                    onCompleteListener.setOnCompleteClick();
                }

                break;
        }
    }

    /**
     * Callback for the next row; it carries no data.
     */
    public interface OnCompleteClickListener {
        void setOnCompleteClick();
    }
}
