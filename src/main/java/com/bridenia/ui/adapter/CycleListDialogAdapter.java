/*
 * Fills each row of a repayment-period list from a CycleListData item: the period number, the
 * total amount, up to two date lines, and a status icon with its label. The caption of the
 * withhold-date line depends on the same status value that later picks the icon, so both read one
 * status value. Dates are longs where 0 means unset, and an unset date hides its line instead of
 * printing a formatted zero.
 */
package com.bridenia.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridenia.R;
import com.bridenia.bean.CycleListData;

import common.utils.TimeUtil;

/**
 * 周期还款列表
 */
public class CycleListDialogAdapter extends BaseQuickAdapter<CycleListData, BaseViewHolder> {


    public CycleListDialogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CycleListData item) {
        // Period number 3 renders as "第3期", for example.
        helper.setText(R.id.tv_cycle_start, "第" + item.getNum() + "期");
        helper.setText(R.id.tv_money, "¥" + item.getTotals());

        int status = item.getStatus();
        long stilltime = item.getStilltime();
        // setGone with true shows the view and with false removes it from the layout, so a zero
        // stilltime hides the line entirely.
        if (stilltime != 0) {
            helper.setGone(R.id.tv_withhold_date, true);
            String automatic = TimeUtil.formatData(TimeUtil.dateFormatYMDHMS, stilltime);
            // Statuses 1 and 5 caption the time as the deduction time ("扣款时间"); every other status
            // shows it as the agreed time ("约定时间").
            if (status == 1||status==5) {
                helper.setText(R.id.tv_withhold_date, "扣款时间：" + automatic);
            } else {
                helper.setText(R.id.tv_withhold_date, "约定时间：" + automatic);
            }
        } else {
            helper.setGone(R.id.tv_withhold_date, false);
        }


        long endtime = item.getEndtime();
        if (endtime != 0) {
            helper.setGone(R.id.tv_repayment_date, true);
            helper.setText(R.id.tv_repayment_date, "还款时间：" + TimeUtil.formatData(TimeUtil.dateFormatYMDHMS, endtime));
        } else {
            helper.setGone(R.id.tv_repayment_date, false);
        }

        // Only status 1 gets the ok icon; statuses 2 to 6 use the other icon with their own
        // labels, and values outside 1 to 6 change neither.
        switch (status) {
            case 1:
                helper.setImageResource(R.id.iv_cycle_ok, R.drawable.diag_ok);
                helper.setText(R.id.tv_cycle_end, "已还款");
                break;
            case 2:
                helper.setImageResource(R.id.iv_cycle_ok, R.drawable.diag_no);
                helper.setText(R.id.tv_cycle_end, "已取消");
                break;
            case 3:
                helper.setImageResource(R.id.iv_cycle_ok, R.drawable.diag_no);
                helper.setText(R.id.tv_cycle_end, "待扣款");
                break;
            case 4:
                helper.setImageResource(R.id.iv_cycle_ok, R.drawable.diag_no);
                helper.setText(R.id.tv_cycle_end, "扣款失败");
                break;
            case 5:
                helper.setImageResource(R.id.iv_cycle_ok, R.drawable.diag_no);
                helper.setText(R.id.tv_cycle_end, "已扣款");
                break;
            case 6:
                helper.setImageResource(R.id.iv_cycle_ok, R.drawable.diag_no);
                helper.setText(R.id.tv_cycle_end, "还款失败");
                break;
        }


    }
}
