/*
 * Adapter for LairListBean rows using the layout id passed in; convert fills nothing, so each row
 * shows its layout as inflated.
 */
package com.bridenia.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridenia.bean.LairListBean;

public class GoodsOrderListAdapter extends BaseQuickAdapter<LairListBean, BaseViewHolder> {

    public GoodsOrderListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LairListBean item) {

    }
}
