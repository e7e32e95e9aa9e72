package com.bridenia.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridenia.R;
import com.bridenia.bean.AwardsRankingBean;
import com.makeramen.roundedimageview.RoundedImageView;

import common.widget.xrecyclerview.ImageLoaderUtils;

/**
 * Binds ranking rows: an avatar, a rank number, a user name, a people count and an award amount
 * with a currency sign.
 */
public class AwardsRankingAdapter extends BaseQuickAdapter<AwardsRankingBean.DataBean, BaseViewHolder> {
    public AwardsRankingAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AwardsRankingBean.DataBean item) {
        RoundedImageView iv_head_img = helper.getView(R.id.iv_head_img);
        ImageLoaderUtils.display(mContext, iv_head_img, item.getHeadimg());
        // The rank is the adapter position plus one, so the first row shows "1". Header rows would
        // shift it, because no header count is subtracted.
        helper.setText(R.id.icon_medal, String.valueOf(helper.getAdapterPosition() + 1));
        helper.setText(R.id.tv_title, item.getUname());
        helper.setText(R.id.tv_number_people, String.valueOf(item.getUmpread()));
        helper.setText(R.id.tv_awards, "¥" + item.getUprofit());
    }
}
