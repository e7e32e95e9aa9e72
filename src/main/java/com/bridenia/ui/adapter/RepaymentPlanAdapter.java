/*
 * Binds a repayment plan row with the period, start date, bank, card number and the total, paid
 * and remaining amounts. It then chooses which action buttons appear from the plan status. Three
 * click handlers forward to the OnPlanClickListener. The main button sends the item with an action
 * code, cancel sends the pid with the three button views, and the period text sends the pid. The
 * listener field is read when a tap happens, so it may be set after binding.
 */
package com.bridenia.ui.adapter;

import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.bridenia.R;
import com.bridenia.bean.RepaymentPlanBean;

import common.utils.TimeUtil;

/**
 * 类的介绍：还款计划
 */
public class RepaymentPlanAdapter extends BaseQuickAdapter<RepaymentPlanBean, BaseViewHolder> {
    private OnPlanClickListener onPlanClickListener;

    public RepaymentPlanAdapter(int layoutResId) {
        //<1> 布局
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RepaymentPlanBean item) {
        //<2> 周期
        helper.setText(R.id.tv_day_num, "周期：" + item.getNum() + "/" + item.getDay());
        long befortime = item.getBefortime();
        // A befortime of 0 hides the date instead of formatting it.
        if (befortime != 0) {
            helper.setVisible(R.id.tv_befortime, true);
            helper.setText(R.id.tv_befortime, TimeUtil.formatData(TimeUtil.dateFormatYMD, befortime));
        } else {
            helper.setVisible(R.id.tv_befortime, false);
        }
        //<3> 银行名称
        helper.setText(R.id.tv_bname, item.getBname());
        //<4> 银行卡号
        helper.setText(R.id.tv_cardno, item.getCardno());
        //<5>全部...
        helper.setText(R.id.tv_count, Html.fromHtml("全部：" + "<font color='#FF3D33'>¥" + item.getCount() + "</font>"));
        //<6>已还...
        helper.setText(R.id.tv_already, Html.fromHtml("已还：" + "<font color='#00B800'>¥" + item.getAlready() + "</font>"));
        //<7>剩余
        helper.setText(R.id.tv_totals, "¥" + item.getTotals());
        SuperTextView stv_one_plan = helper.getView(R.id.stv_one_plan);
        SuperTextView stv_cancel = helper.getView(R.id.stv_cancel);
        SuperTextView stv_y_cancel = helper.getView(R.id.stv_y_cancel);
        AppCompatTextView tv_day_num = helper.getView(R.id.tv_day_num);

        int status = item.getStatus();
        // Status 3 and 5 show both action buttons, and the main button reads 开始计划 for 5 and 一键还款
        // for 3. Any other status hides both buttons and shows the status label instead.
        if (status == 3 || status == 5) {
            stv_one_plan.setVisibility(View.VISIBLE);
            stv_cancel.setVisibility(View.VISIBLE);
            stv_y_cancel.setVisibility(View.GONE);
            if (status == 5) {
                stv_one_plan.setText("开始计划");
            } else {
                stv_one_plan.setText("一键还款");
            }
        } else {
            stv_one_plan.setVisibility(View.GONE);
            stv_cancel.setVisibility(View.GONE);
            stv_y_cancel.setVisibility(View.VISIBLE);
            // Only statuses 1, 2 and 4 set a label; any other status shows stv_y_cancel with the
            // text it already had.
            if (status == 1) {
                stv_y_cancel.setText("已完成");
            } else if (status == 2) {
                stv_y_cancel.setText("已取消");
            } else if (status == 4) {
                stv_y_cancel.setText("还款失败");
            }

        }
        stv_one_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action code comes from the button's current text, not from the status. 一键还款
                // (status 3) sends 1, and 开始计划 (status 5) or any other text sends 2. If the
                // listener changes the text, later taps follow the new text.
                String text = stv_one_plan.getText().toString().trim();
                if (onPlanClickListener != null) {
                    if ("一键还款".equals(text)) {
                        onPlanClickListener.onOnePlanClick(item, 1);
                    } else {
                        onPlanClickListener.onOnePlanClick(item, 2);
                    }
                }
            }
        });
        stv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pid = item.getPid();
                if (onPlanClickListener != null) {
                    // The three button views go to the listener so it can change them directly
                    // without rebinding the row.
                    onPlanClickListener.onCancel(pid, stv_one_plan, stv_cancel, stv_y_cancel);
                }
            }
        });
        tv_day_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pid = item.getPid();
                if (onPlanClickListener != null) {
                    onPlanClickListener.onDayClick(pid);
                }
            }
        });
    }


    public void setOnPlanClickListener(OnPlanClickListener mOnPlanClickListener) {
        this.onPlanClickListener = mOnPlanClickListener;
    }

    /**
     * onOnePlanClick receives type 1 or 2, chosen from the main button's text.
     */
    public interface OnPlanClickListener {
        void onOnePlanClick(RepaymentPlanBean item, int type);

        void onCancel(int pid, View view, View view1, View view2);

        void onDayClick(int pid);
    }
}
