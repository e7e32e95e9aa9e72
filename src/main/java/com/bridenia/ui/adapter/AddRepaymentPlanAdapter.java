/*
 * Binds bank-card rows for picking one card as the default. It shows the name, number, quota and
 * optional dates. A row's checkbox marks that card alone as default and reports the card's paid
 * value to the registered listener.
 */
package com.bridenia.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridenia.R;
import com.bridenia.bean.BankCardBean;

import java.util.List;

public class AddRepaymentPlanAdapter extends BaseQuickAdapter<BankCardBean, BaseViewHolder> {
    /**
     * Optional. When it is not set, a selection still updates the flags and the rows but reports
     * nothing.
     */
    private OnSelectClickListener onSelectClickListener;

    public AddRepaymentPlanAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardBean item) {
        helper.setText(R.id.tv_bank_name, item.getBname());
        helper.setText(R.id.tv_bank_num, item.getCardno());
        // Concatenating with "" turns the quota into text, whatever its type.
        helper.setText(R.id.tv_quota, item.getQuota() + "");
        String rday = item.getRday();
        String bday = item.getBday();
        // Each date row is shown only when its value is non-empty. This keeps recycled rows from
        // showing stale dates.
        if (!TextUtils.isEmpty(rday)) {
            helper.setGone(R.id.tv_repayment_date, true);
            helper.setText(R.id.tv_repayment_date, rday);
        } else {
            helper.setGone(R.id.tv_repayment_date, false);
        }
        if (!TextUtils.isEmpty(bday)) {
            helper.setGone(R.id.tv_bill_date, true);
            helper.setText(R.id.tv_bill_date, bday);
        } else {
            helper.setGone(R.id.tv_bill_date, false);
        }
        final CheckBox cb_select = helper.getView(R.id.cb_select);
        // The checkbox and the row background both follow isDefault, so re-binding always restores
        // them from the data.
        if (item.isDefault()) {
            cb_select.setChecked(true);
            helper.setBackgroundRes(R.id.rl_select_bank, R.drawable.shape_add_top);
        } else {
            cb_select.setChecked(false);
            helper.setBackgroundRes(R.id.rl_select_bank, R.drawable.shape_add_gray);
        }
        final List<BankCardBean> data = getData();
        cb_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the default flag on every card in the list before setting it on this one,
                // so at most one card ends up as default.
                for (BankCardBean bean : data) {
                    bean.setDefault(false);
                    cb_select.setChecked(false);
                }
                item.setDefault(true);
                cb_select.setChecked(true);
                // paid identifies the chosen card to the listener.
                int paid = item.getPaid();
                if (onSelectClickListener != null) {
                    onSelectClickListener.onSelectClick(paid);
                }
                // Re-binds every row so the other rows' checkboxes and backgrounds match the new
                // flags.
                notifyDataSetChanged();
            }
        });
    }


    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    public interface OnSelectClickListener {
        void onSelectClick(int paid);
    }
}
