/*
 * Binds withdrawal records into a sectioned list. The SectionSupport passed to the constructor
 * decides the section headers, and this class fills each record row. A row shows the bank name and
 * card number, the amount in a fixed colour, the fee, a status label and the submission time.
 */
package com.bridenia.ui.adapter;

import android.content.Context;

import com.bridenia.R;
import com.bridenia.bean.DepositRecordBean;

import common.utils.TimeUtil;
import common.widget.xrecyclerview.adapter.SectionAdapter;
import common.widget.xrecyclerview.other.ViewHolderHelper;
import common.widget.xrecyclerview.support.SectionSupport;

import java.util.List;

public class DepositRecordAdapter extends SectionAdapter<DepositRecordBean> {


    public DepositRecordAdapter(Context context, int layoutResId, List list, SectionSupport support) {
        super(context, layoutResId, list, support);
    }

    @Override
    public void convert(ViewHolderHelper helper, DepositRecordBean mData) {
        helper.setText(R.id.tv_bank_name_num, mData.getBname() + "  " + mData.getCardno());
        helper.setText(R.id.tv_tixian_money, "¥" + mData.getMoney());
        helper.setTextColor(R.id.tv_tixian_money,mContext.getResources().getColor(R.color.color_ff7458));
        // Appending an empty string turns the rate into text before setText.
        helper.setText(R.id.tv_fee_money, mData.getRate() + "");


        // Calling equals on the literal keeps a null bank name from throwing. Only the Alipay name
        // picks its own icon; every other name gets the generic card icon.
        if("支付宝".equals(mData.getBname())){
            helper.setImageResource(R.id.iv_bank_icon,R.mipmap.icon_alipay);
        }else{
            helper.setImageResource(R.id.iv_bank_icon,R.drawable.bank_card_icon);
        }

        // Statuses 1, 2 and 3 have their own labels; any other value, 0 included, reads as pending
        // review ("待审核").
        int status = mData.getStatus();
        if (status == 1) {
            helper.setText(R.id.tv_state, "提现成功");
        } else if (status == 2) {
            helper.setText(R.id.tv_state, "提现失败");
        } else if (status == 3) {
            helper.setText(R.id.tv_state, "银行处理中");
        }else {
            helper.setText(R.id.tv_state, "待审核");
        }

        long addtime = mData.getAddtime();
        if (addtime != 0) {
            helper.setVisible(R.id.tv_start_date, true);
            helper.setText(R.id.tv_start_date, TimeUtil.formatData(TimeUtil.dateFormatMDHM, addtime));
        } else {
            helper.setVisible(R.id.tv_start_date, false);
        }


    }
}
