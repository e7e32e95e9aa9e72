/*
 * Supplies the layout for one banner page whose data is a list of products. The banner library
 * inflates the layout from getLayoutId and passes each page's list to onBind, which sets nothing
 * in the view.
 */
package com.bridenia.ui.adapter;

import android.view.View;

import com.bridenia.R;
import com.bridenia.bean.GoodsFilterBean;
import com.zhpan.bannerview.holder.ViewHolder;

import java.util.List;

/**
 * <p>banner 产品筛选</p>
 */
public class GoodsFilterViewHolder implements ViewHolder<List<GoodsFilterBean.PlistBean>> {

    private int roundCorner;

    public GoodsFilterViewHolder(int roundCorner) {
        this.roundCorner = roundCorner;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_banner_goods_filter;
    }

    @Override
    public void onBind(View itemView, List<GoodsFilterBean.PlistBean> list, int position, int mSize) {
    }
}
