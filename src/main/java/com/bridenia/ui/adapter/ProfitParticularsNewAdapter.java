/*
 * Binds profit-detail rows in a sectioned list, where the grouping comes from the SectionSupport
 * given to the constructor. Each row uses the same type labels as ProfitParticularsAdapter. It
 * adds a signed amount, the order money formatted by DoubleUtils, and the time.
 */
package com.bridenia.ui.adapter;

import android.content.Context;

import com.bridenia.R;
import com.bridenia.bean.ProfitBean;

import common.utils.DoubleUtils;
import common.utils.TimeUtil;
import common.widget.xrecyclerview.adapter.SectionAdapter;
import common.widget.xrecyclerview.other.ViewHolderHelper;
import common.widget.xrecyclerview.support.SectionSupport;

import java.util.List;

/**
 * 收益明细（分组）
 */
public class ProfitParticularsNewAdapter extends SectionAdapter<ProfitBean> {

    /**
     * The context, layout, data list and sectionSupport all go straight to SectionAdapter, which
     * holds them.
     */
    public ProfitParticularsNewAdapter(Context context, int layoutId, List<ProfitBean> data, SectionSupport<ProfitBean> sectionSupport) {
        super(context, layoutId, data, sectionSupport);
    }

    @Override
    public void convert(ViewHolderHelper helper, ProfitBean item) {
        int type = item.getType();
        // Types outside 1 to 7 leave tv_sy with the text it already had.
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
        String text;
        // Only a positive amount gets an explicit plus. A negative amount keeps its own minus
        // sign, and zero shows with no sign.
        if (item.getOmoney() > 0){
            text ="+"+item.getOmoney();
        }else {
            text =""+item.getOmoney();
        }
        helper.setText(R.id.tv_money, text);
        helper.setText(R.id.tv_order_money, "¥" + DoubleUtils.formatDouble(item.getMoney()));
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
