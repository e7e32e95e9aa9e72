/*
 * Shows each system notice as a row with its title, a formatted creation time and the body text.
 * The items come from inside the notice list response type.
 */
package com.bridenia.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridenia.R;
import com.bridenia.bean.SystemNoticeListBean;

import common.utils.TimeUtil;

import java.util.List;

public class SystemNoticeAdapter extends BaseQuickAdapter<SystemNoticeListBean.DataBeanX.DataBean, BaseViewHolder> {
    public SystemNoticeAdapter(int layoutResId, @Nullable List<SystemNoticeListBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemNoticeListBean.DataBeanX.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // ctime goes straight to TimeUtil.formatData with the dateFormatMDHM pattern, so
        // formatData decides how the value is read.
        helper.setText(R.id.tv_time, TimeUtil.formatData(TimeUtil.dateFormatMDHM, item.getCtime()));
        helper.setText(R.id.tv_content, item.getContent());
    }
}
