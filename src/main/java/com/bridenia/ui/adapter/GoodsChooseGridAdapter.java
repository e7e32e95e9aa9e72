/*
 * Binds product choices into a grid cell: Glide loads the image, and the title, price and a fixed
 * quantity label fill the text views.
 */
package com.bridenia.ui.adapter;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridenia.R;
import com.bridenia.bean.GoodsFilterBean;

import java.util.List;

/**
 * <p>商品列表</p>
 */
public class GoodsChooseGridAdapter extends BaseQuickAdapter<GoodsFilterBean.PlistBean, BaseViewHolder> {

    public GoodsChooseGridAdapter(int layoutResId, List<GoodsFilterBean.PlistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsFilterBean.PlistBean item) {
        // A solid colour from color_f6f6f6 fills the image view while the image loads, so the cell
        // is not blank before the download finishes.
        Glide.with(mContext)
                .load(item.getImg())
                .placeholder(new ColorDrawable(mContext.getResources().getColor(R.color.color_f6f6f6)))
                .into((ImageView) helper.getView(R.id.iv_goods_img));

        helper.setText(R.id.tv_goods_des, item.getTitle());
        helper.setText(R.id.tv_money, "¥" + item.getMoney());
        // The quantity text is "× 1" for every item; it is not read from the item.
        helper.setText(R.id.tv_sales, "× 1");
    }
}
