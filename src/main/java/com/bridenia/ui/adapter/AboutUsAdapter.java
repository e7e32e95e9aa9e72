/*
 * Binds each about-us entry to a row: it loads an image with Glide and sets a title, an optional
 * subtitle and an introduction.
 */
package com.bridenia.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridenia.R;
import com.bridenia.bean.AboutUsBean;

import java.util.List;

public class AboutUsAdapter extends BaseQuickAdapter<AboutUsBean, BaseViewHolder> {

    public AboutUsAdapter(int layoutResId, List<AboutUsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AboutUsBean item) {
        // setGone(id, false) hides the view, so every row shows the image except the last one in
        // the data list.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.setGone(R.id.iv_img, false);
        } else {
            helper.setGone(R.id.iv_img, true);
        }
        // The image is still loaded on the last row, even though that view is hidden.
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_ftitle, item.getFtitle());
        // The subtitle is shown only when it has text.
        helper.setGone(R.id.tv_stitle,!TextUtils.isEmpty(item.getStitle()));
        helper.setText(R.id.tv_stitle, item.getStitle());
        helper.setText(R.id.tv_introduction,item.getIntroduction());
    }
}
