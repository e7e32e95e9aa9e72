/*
 * Binds each shipping address row to a name, a phone and the province joined to the street
 * address. It marks the default entry and registers the edit icon for the adapter's child-click
 * callback.
 */
package com.bridenia.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridenia.R;
import com.bridenia.bean.ShippingAddressBean;

import java.util.List;

public class ShippingAddressAdapter extends BaseQuickAdapter<ShippingAddressBean, BaseViewHolder> {
    public ShippingAddressAdapter(int layoutResId, @Nullable List<ShippingAddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShippingAddressBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_phone, item.getTel());
        // The two parts are joined with no separator, so a province "A" and an address "B" show as
        // "AB".
        helper.setText(R.id.tv_address, item.getProvince() + item.getAddress());
        helper.setGone(R.id.tv_default_address, item.getIs_default() == 0);
        // This call runs after setGone, so its result is what stays. The default badge shows only
        // when is_default is 1.
        helper.setVisible(R.id.tv_default_address, item.getIs_default() == 1);
        helper.addOnClickListener(R.id.iv_modify);
    }
}
