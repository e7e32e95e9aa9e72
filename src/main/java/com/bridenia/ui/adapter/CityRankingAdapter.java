/*
 * Binds city ranking rows: a city name, a times value, a profit with a currency sign and an
 * optional expiry date.
 */
package com.bridenia.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridenia.R;
import com.bridenia.bean.LairListBean;

import common.utils.TimeUtil;

public class CityRankingAdapter extends BaseQuickAdapter<LairListBean, BaseViewHolder> {
    public CityRankingAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LairListBean item) {
        helper.setText(R.id.tv_city_name, item.getCname());
        // The value is passed as returned by getStimes, with no formatting.
        helper.setText(R.id.tv_profit, item.getStimes());
        helper.setText(R.id.tv_money, "¥" + item.getProfit());
        long etime = item.getEtime();
        // An etime of 0 means no expiry. setVisible(false) makes the view invisible but keeps its
        // space, so the row layout does not shift.
        if (etime != 0) {
            String s = TimeUtil.formatData(TimeUtil.dateFormatMD, etime);
            helper.setVisible(R.id.tv_time, true);
            helper.setText(R.id.tv_time, "到期时间" + s);
        } else {
            helper.setVisible(R.id.tv_time, false);
        }
    }
}
