/*
 * Connects AddBankActivity's annotated fields to views found by ID under a root view, and routes
 * clicks on five views to its onViewClicked. The one-argument constructor uses the activity
 * window's decor view as that root. The views bound for clicks are also kept in fields here so
 * unbind can detach their listeners; unbind then clears every view field on the activity, and the
 * binding cannot be used again after it.
 */
package com.bridenia.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.bridenia.R;

import common.widget.TopBar;

public class AddBankActivity_ViewBinding implements Unbinder {
    private AddBankActivity target;

    private View stvNextClick;
    private View stvSelectOpenClick;
    private View tvSelectBillDateClick;
    private View tvSelectRepaymentDateClick;
    private View swhClick;

    /**
     * Searches the whole window, so the activity's layout must already be set before binding.
     */
    public AddBankActivity_ViewBinding(AddBankActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the ID is not found, and the quoted description names the
     * field or method that needed it, so a layout missing any of these views fails at bind time
     * instead of leaving a null field.
     */
    public AddBankActivity_ViewBinding(final AddBankActivity target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.tvBankText = Utils.findRequiredViewAsType(source, R.id.tv_bank_text, "field 'tvBankText'", AppCompatTextView.class);
        target.etInputBank = Utils.findRequiredViewAsType(source, R.id.et_input_bank, "field 'etInputBank'", AppCompatEditText.class);
        target.tvIfDepositCards = Utils.findRequiredViewAsType(source, R.id.tv_if_deposit_cards, "field 'tvIfDepositCards'", AppCompatTextView.class);
        target.tvNameText = Utils.findRequiredViewAsType(source, R.id.tv_name_text, "field 'tvNameText'", AppCompatTextView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", AppCompatTextView.class);
        target.tvLoginPsd = Utils.findRequiredViewAsType(source, R.id.tv_login_psd, "field 'tvLoginPsd'", AppCompatTextView.class);
        target.etInputPsd = Utils.findRequiredViewAsType(source, R.id.et_input_psd, "field 'etInputPsd'", AppCompatEditText.class);
        // For a view that is both a field and a click target, it is found once, cast to the field
        // type, kept for unbind, and then given a listener.
        View view = Utils.findRequiredView(source, R.id.stv_next, "field 'stvNext' and method 'onViewClicked'");
        target.stvNext = Utils.castView(view, R.id.stv_next, "field 'stvNext'", AppCompatTextView.class);
        stvNextClick = view;
        // ButterKnife's DebouncingOnClickListener ignores further taps until the first one has
        // been handled, so a quick double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_select_open, "field 'stv_select_open' and method 'onViewClicked'");
        target.stv_select_open = Utils.castView(view, R.id.stv_select_open, "field 'stv_select_open'", SuperTextView.class);
        stvSelectOpenClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.et_id = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'et_id'", AppCompatEditText.class);
        target.et_bank_phone = Utils.findRequiredViewAsType(source, R.id.et_bank_phone, "field 'et_bank_phone'", AppCompatEditText.class);
        target.et_indate_date = Utils.findRequiredViewAsType(source, R.id.et_indate_date, "field 'et_indate_date'", AppCompatEditText.class);
        target.et_safety_code = Utils.findRequiredViewAsType(source, R.id.et_safety_code, "field 'et_safety_code'", AppCompatEditText.class);
        target.ll_credit_card = Utils.findRequiredViewAsType(source, R.id.ll_credit_card, "field 'll_credit_card'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_select_bill_date, "field 'tv_select_bill_date' and method 'onViewClicked'");
        target.tv_select_bill_date = Utils.castView(view, R.id.tv_select_bill_date, "field 'tv_select_bill_date'", AppCompatTextView.class);
        tvSelectBillDateClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_repayment_date, "field 'tv_select_repayment_date' and method 'onViewClicked'");
        target.tv_select_repayment_date = Utils.castView(view, R.id.tv_select_repayment_date, "field 'tv_select_repayment_date'", AppCompatTextView.class);
        tvSelectRepaymentDateClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.et_card_position = Utils.findRequiredViewAsType(source, R.id.et_card_position, "field 'et_card_position'", AppCompatEditText.class);
        // This view has no field on the activity; it is bound only for its click, which also goes
        // to onViewClicked.
        view = Utils.findRequiredView(source, R.id.swh, "method 'onViewClicked'");
        swhClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears target first, so a second call finds it null and throws instead of clearing twice.
     */
    @Override
    public void unbind() {
        AddBankActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views once the binding ends.
        target.topbar = null;
        target.tvBankText = null;
        target.etInputBank = null;
        target.tvIfDepositCards = null;
        target.tvNameText = null;
        target.tv_user_name = null;
        target.tvLoginPsd = null;
        target.etInputPsd = null;
        target.stvNext = null;
        target.stv_select_open = null;
        target.et_id = null;
        target.et_bank_phone = null;
        target.et_indate_date = null;
        target.et_safety_code = null;
        target.ll_credit_card = null;
        target.tv_select_bill_date = null;
        target.tv_select_repayment_date = null;
        target.et_card_position = null;

        // Removes each listener before dropping the view, so a view that outlives this binding no
        // longer calls into the activity.
        stvNextClick.setOnClickListener(null);
        stvNextClick = null;
        stvSelectOpenClick.setOnClickListener(null);
        stvSelectOpenClick = null;
        tvSelectBillDateClick.setOnClickListener(null);
        tvSelectBillDateClick = null;
        tvSelectRepaymentDateClick.setOnClickListener(null);
        tvSelectRepaymentDateClick = null;
        swhClick.setOnClickListener(null);
        swhClick = null;
    }
}
