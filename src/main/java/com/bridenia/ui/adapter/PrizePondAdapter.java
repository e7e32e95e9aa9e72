/*
 * Binds a prize-pool detail row with the name, promoted count, pool share as a percentage and pool
 * profit. It then marks the rank with an image for the first three rows or with a number for the
 * rest. The rank comes from the row's place in the adapter, not from any field of the item.
 */
package com.bridenia.ui.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridenia.R;
import com.bridenia.bean.PirzePondDetailData;

public class PrizePondAdapter extends BaseQuickAdapter<PirzePondDetailData, BaseViewHolder> {

    public PrizePondAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PirzePondDetailData item) {
        helper.setText(R.id.tv_name, item.getUname());
        helper.setText(R.id.tv_spread_num, "推广人数：" + item.getUspread());
        helper.setText(R.id.tv_pond_proportion, "奖池占比 :" + item.getRatio() + "%");
        // Html.fromHtml lets only the ¥ amount take the red font colour while the label stays
        // plain.
        helper.setText(R.id.tv_pond_yield, Html.fromHtml("奖池收益 :"+"<font color='#FF3D33'>¥" + item.getUprofit()+"</font>"));
        // Data positions 0 to 2 show a rank image, and every other row shows position + 1. For
        // example, position 5 shows "6".
        int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        if (position==0){
            helper.setVisible(R.id.tv_number, false);
            helper.setVisible(R.id.iv_icon, true);
            helper.setImageResource(R.id.iv_icon, R.drawable.hxq_one);
        }else if (position==1){
            helper.setVisible(R.id.tv_number, false);
            helper.setVisible(R.id.iv_icon, true);
            helper.setImageResource(R.id.iv_icon, R.drawable.hxq_two);
        }else if (position==2){
            helper.setVisible(R.id.tv_number, false);
            helper.setVisible(R.id.iv_icon, true);
            helper.setImageResource(R.id.iv_icon, R.drawable.hxq_three);
        }else {
            // Each branch sets the visibility of both views, because a recycled row may have last
            // been bound by the other branch.
            helper.setVisible(R.id.tv_number, true);
            helper.setVisible(R.id.iv_icon, false);
            helper.setText(R.id.tv_number,(position+1)+"");
        }
    }
}
