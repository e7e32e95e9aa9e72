/*
 * Shows the home screen's repayment plans, one row per RepaymentPlanBean, with its period
 * progress, date, card, total, repaid and per-period amounts. Two views in each row report taps
 * through OnPlanClickListener: one passes the whole plan, and the other passes only its pid.
 */
package com.bridenia.ui.adapter;

import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridenia.R;
import com.bridenia.bean.RepaymentPlanBean;

import common.utils.TimeUtil;

/**
 * 首页还款计划适配器
 */

public class HomeItemAdapter extends BaseQuickAdapter<RepaymentPlanBean, BaseViewHolder> {


    /**
     * Optional; taps are dropped while it is null.
     */
    private OnPlanClickListener onPlanListener;

    public void setOnPlanListener(OnPlanClickListener onPlanListener) {
        this.onPlanListener = onPlanListener;
    }

    public HomeItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepaymentPlanBean item) {
        // Shows num then day; for example, num 2 and day 12 give "周期：2/12".
        helper.setText(R.id.tv_day_num, "周期：" + item.getNum() + "/" + item.getDay());

        long befortime = item.getBefortime();
        // A befortime of 0 means no date, so the date view is hidden instead of showing a
        // formatted zero.
        if(befortime!=0){
            helper.setVisible(R.id.tv_befortime, true);
            helper.setText(R.id.tv_befortime, TimeUtil.formatData(TimeUtil.dateFormatYMD, befortime));
        }else {
            helper.setVisible(R.id.tv_befortime,false);
        }

        helper.setText(R.id.tv_bname, item.getBname());
        helper.setText(R.id.tv_cardno, item.getCardno());
        // Html.fromHtml colours only the amount; for example, count 500 renders "全部：" followed by
        // "¥500" in #FF3D33.
        helper.setText(R.id.tv_count, Html.fromHtml("全部：<font color='#FF3D33'>¥" + item.getCount() + "</font>"));
        helper.setText(R.id.tv_already, Html.fromHtml("已还：<font color='#00B800'>¥" + item.getAlready() + "</font>"));
        helper.setText(R.id.tv_totals, "¥"+item.getTotals());

        // Listeners are reattached on each bind, so the captured item is the row's current plan.
        AppCompatImageView view = helper.getView(R.id.iv_one_plan);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPlanListener != null) {
                    onPlanListener.setOnPlanClick(item);
                }

            }
        });

        // Tapping the period text reports only the plan's pid, for opening its period list.
        View viewById = helper.getView(R.id.tv_day_num);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pid = item.getPid();
                if (onPlanListener != null) {
                    onPlanListener.onDayClick(pid);
                }

            }
        });
    }

    /**
     * Row callbacks: the image reports the plan for a single repayment, and the period text
     * reports the pid for its period list.
     */
    public interface OnPlanClickListener {
        /**
         * 单独还款
         */
        void setOnPlanClick(RepaymentPlanBean bean);

        /**
         * 周期列表
         */
        void onDayClick(int pid);
    }


}
