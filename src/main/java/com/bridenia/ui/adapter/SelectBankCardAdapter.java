/*
 * Binds a bank card row with the bank name, the card number, and a mark shown only on the default
 * card.
 */
package com.bridenia.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridenia.R;
import com.bridenia.bean.BankCardBean;

/**
 * 类的介绍：选择银行卡
 */
public class SelectBankCardAdapter extends BaseQuickAdapter<BankCardBean, BaseViewHolder> {
    public SelectBankCardAdapter(int layoutResId) {
        //<1>布局
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardBean item) {
        helper.setText(R.id.tv_bank_name, item.getBname());
        helper.setText(R.id.tv_bank_num, item.getCardno());
        // Visibility follows isDefault both ways, so a recycled row loses the mark when its new
        // card is not the default.
        helper.setVisible(R.id.iv_yet, item.isDefault());
    }
}
