/*
 * Fills a ranking row from a ProtectBean with the avatar, a crown image chosen by rank type, the
 * name, invite ID, profit and promoted count. Only the avatar and the crown depend on checks; the
 * other fields are written straight from the item.
 */
package com.bridenia.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridenia.R;
import com.bridenia.bean.ProtectBean;
import com.makeramen.roundedimageview.RoundedImageView;

import common.widget.xrecyclerview.ImageLoaderUtils;

/**
 * 类的介绍：排行榜
 */
public class LairdRankingTopAdapter extends BaseQuickAdapter<ProtectBean, BaseViewHolder> {
    public LairdRankingTopAdapter(int layoutResId) {
        //<1>布局
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProtectBean item) {
        //<2>头像
        String headimg = item.getHeadimg();
        // An exception from the view lookup or the image loader is caught and logged, so the rest
        // of the row still binds.
        try {
            RoundedImageView iv_user_heard = helper.getView(R.id.iv_user_heard);
            if (!TextUtils.isEmpty(headimg)) {
                ImageLoaderUtils.display(mContext, iv_user_heard, headimg);
            } else {
                // Clearing the drawable keeps a recycled view from showing the previous row's
                // avatar.
                iv_user_heard.setImageDrawable(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //<3>金冠牌
        int type = item.getType();
        // Only types 1 to 3 set a crown; any other type leaves iv_billing as it was last bound.
        if (type == 1) {
            helper.setImageResource(R.id.iv_billing, R.drawable.d_jinwangguan_1);
        } else if (type == 2) {
            helper.setImageResource(R.id.iv_billing, R.drawable.d_jinwangguan_2);
        } else if (type == 3) {
            helper.setImageResource(R.id.iv_billing, R.drawable.d_jinwangguan_3);
        }
        //<4>名字
        helper.setText(R.id.tv_name, item.getUname());
        //<5>邀请码
        helper.setText(R.id.tv_id, "ID " + item.getInvite());
        //<6>收益
        helper.setText(R.id.tv_money_num, "¥" + item.getProfit());
        //<7>推广人数
        helper.setText(R.id.tv_person_num, item.getPeople() + "人");


    }
}
