/*
 * Binds a prize-pool list row with a promotion-range label chosen by pool type and a participation
 * label chosen by partake. It also sets the colour and enabled state of the see button. A tap on
 * that button sends the pool's poid to the listener registered through
 * setOnPrizePondClickListener.
 */
package com.bridenia.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.bridenia.R;
import com.bridenia.bean.PrizePondBean;

/**
 * 类的介绍：奖池列表
 */
public class PrizePondListAdapter extends BaseQuickAdapter<PrizePondBean, BaseViewHolder> {
    private OnPrizePondClickListener onPrizePondClickListener;

    public PrizePondListAdapter(int layoutResId) {
        //<1>布局
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, final PrizePondBean item) {
        //<2> 奖池类型
        int type = item.getType();
        int partake = item.getPartake();
        // Types 1 to 4 map to fixed range labels; any other type leaves tv_pay_vip as it was last
        // bound.
        if (type == 1) {
            helper.setText(R.id.tv_pay_vip, "推广1~500人付费会员");
        } else if (type == 2) {
            helper.setText(R.id.tv_pay_vip, "推广501~2000人付费会员");
        } else if (type == 3) {
            helper.setText(R.id.tv_pay_vip, "推广2001~5000付费会员");
        } else if (type == 4) {
            helper.setText(R.id.tv_pay_vip, "推广5001~往上");
        }
        SuperTextView stv_see = helper.getView(R.id.stv_see);
        // partake 1 and 2 both enable the button in the accent colour and differ only in label.
        // Any other value, 0 included, shows 无资格 and disables the button in the hint colour.
        if (partake == 1) {
            helper.setText(R.id.tv_in_to, "已参与");
            stv_see.setTextColor(mContext.getResources().getColor(R.color.color_ff7458));
            stv_see.setStrokeColor(mContext.getResources().getColor(R.color.color_ff7458));
            stv_see.setEnabled(true);
        } else if (partake == 2) {
            helper.setText(R.id.tv_in_to, "未参与");
            stv_see.setTextColor(mContext.getResources().getColor(R.color.color_ff7458));
            stv_see.setStrokeColor(mContext.getResources().getColor(R.color.color_ff7458));
            stv_see.setEnabled(true);
        } else {
            helper.setText(R.id.tv_in_to, "无资格");
            stv_see.setTextColor(mContext.getResources().getColor(R.color.text_hint_color));
            stv_see.setStrokeColor(mContext.getResources().getColor(R.color.text_hint_color));
            stv_see.setEnabled(false);
        }
        // A new click listener replaces the old one on every bind, so a recycled view reports the
        // poid of the item it now shows. The outer listener field is read at tap time, and when it
        // is null the tap does nothing.
        helper.getView(R.id.stv_see).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int poid = item.getPoid();
                if (onPrizePondClickListener != null) {
                    onPrizePondClickListener.onPrizePondClick(poid);
                }

            }
        });


    }

    public void setOnPrizePondClickListener(OnPrizePondClickListener mOnPrizePondClickListener) {
        this.onPrizePondClickListener = mOnPrizePondClickListener;
    }

    public interface OnPrizePondClickListener {
        void onPrizePondClick(int poid);
    }
}
