/*
 * Binds a profit-detail row with a fixed income-source label chosen by type, the amount and the
 * time.
 */
package com.bridenia.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridenia.R;
import com.bridenia.bean.ProfitBean;

import common.utils.TimeUtil;

/**
 * 收益明细
 */
public class ProfitParticularsAdapter extends BaseQuickAdapter<ProfitBean, BaseViewHolder> {
    public ProfitParticularsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitBean item) {
        int type = item.getType();
        // Only types 1 to 7 have labels. With no default branch, any other type leaves tv_sy with
        // the text it already had.
        switch (type) {
            case 1:
                helper.setText(R.id.tv_sy, "会员购买类型收益");
                break;
            case 2:
                helper.setText(R.id.tv_sy, "会员收益提现手续费");
                break;
            case 3:
                helper.setText(R.id.tv_sy, "第三方网贷公司收益");
                break;
            case 4:
                helper.setText(R.id.tv_sy, "信用卡申请收益");
                break;
            case 5:
                helper.setText(R.id.tv_sy, "一键还款收益");
                break;
            case 6:
                helper.setText(R.id.tv_sy, "抢地主收益");
                break;
            case 7:
                helper.setText(R.id.tv_sy, "奖池收益");
                break;
        }
        // Concatenating with an empty string hands setText the amount as text, whatever numeric
        // type it has.
        helper.setText(R.id.tv_money, "" + item.getOmoney());
        long addtime = item.getAddtime();
        // An addtime of 0 hides the time view instead of formatting it.
        if (addtime != 0) {
            helper.setVisible(R.id.tv_time, true);
            helper.setText(R.id.tv_time, TimeUtil.formatData(TimeUtil.dateFormatYMDHMS, addtime));
        } else {
            helper.setVisible(R.id.tv_time, false);
        }
    }
}
