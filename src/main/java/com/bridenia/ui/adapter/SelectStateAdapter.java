/*
 * Renders each selectable option row. The option text goes in one text view, and the check image
 * and highlight colour appear only when the item is selected.
 */
package com.bridenia.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridenia.R;
import com.bridenia.bean.SelectStateBean;

public class SelectStateAdapter extends BaseQuickAdapter<SelectStateBean, BaseViewHolder> {
    public SelectStateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectStateBean item) {
        helper.setText(R.id.tv_bank_name,item.getText());
        helper.setVisible(R.id.iv_yet,item.isSelect());
        // The colour is set in both branches because a recycled holder keeps the colour of the
        // last row it showed.
        if (item.isSelect()){
            helper.setTextColor(R.id.tv_bank_name,mContext.getResources().getColor(R.color.color_ff7458));
        } else {
            helper.setTextColor(R.id.tv_bank_name,mContext.getResources().getColor(R.color.color_66));
        }
    }
}
