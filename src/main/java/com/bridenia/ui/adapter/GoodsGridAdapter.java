/*
 * Renders shop products in a grid cell: Glide loads the image, and the title and lprice fill the
 * text views.
 */
package com.bridenia.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridenia.R;
import com.bridenia.bean.ShopGoodsBean;

import java.util.List;

/**
 * <p>表格型商品渲染适配器</p>
 */

public class GoodsGridAdapter extends BaseQuickAdapter<ShopGoodsBean.DataBean, BaseViewHolder> {

    public GoodsGridAdapter(int layoutResId, List<ShopGoodsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsBean.DataBean item) {
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.iv_goods_img));
        helper.setText(R.id.tv_goods_des, item.getTitle());
        // The price shown is lprice with a "¥" prefix; for example, 99 becomes "¥99".
        helper.setText(R.id.tv_money, "¥" + item.getLprice());
    }
}
