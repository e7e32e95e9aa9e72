package com.bridenia.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridenia.R;
import com.bridenia.bean.CandidacyData;

import common.utils.TimeUtil;

public class CandidacyNewAdapter extends BaseQuickAdapter<CandidacyData, BaseViewHolder> {
    public CandidacyNewAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CandidacyData item) {
        String uname = item.getUname();
        if (!TextUtils.isEmpty(uname)) {
            // Keeps only the first character of the name and adds the invite value. For example,
            // "abc" with invite 7 gives "a** (7)". With an empty name, the name text is
            // cleared.
            String s = uname.substring(0, 1) + "** (" + item.getInvite() + ")";
            helper.setText(R.id.tv_name, s);
        } else {
            helper.setText(R.id.tv_name, "");
        }
        helper.setText(R.id.tv_people_num, item.getPeople() + "");
        helper.setText(R.id.tv_num, (helper.getAdapterPosition() - getHeaderLayoutCount() + 1) + "");
        long ctime = item.getCtime();
        // A ctime of 0 is treated as no time and clears the date text.
        if (ctime != 0) {
            String s = TimeUtil.formatData(TimeUtil.dateFormatMDHM1, ctime);
            helper.setText(R.id.tv_date, s);
        } else {
            helper.setText(R.id.tv_date, "");
        }
    }
}
