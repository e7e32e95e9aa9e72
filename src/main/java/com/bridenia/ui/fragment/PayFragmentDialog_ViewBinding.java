/*
 * Binds the six SuperTextView fields of PayFragmentDialog to views in its layout by id, and sets
 * them to null again on unbind. findRequiredViewAsType fails if a view is missing or has another
 * type, and its message names the field in quotes.
 */
package com.bridenia.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.bridenia.R;

public class PayFragmentDialog_ViewBinding implements Unbinder {
  private PayFragmentDialog target;

  public PayFragmentDialog_ViewBinding(PayFragmentDialog target, View source) {
    this.target = target;

    target.stvDialogPayTitle = Utils.findRequiredViewAsType(source, R.id.stv_dialog_pay_title, "field 'stvDialogPayTitle'", SuperTextView.class);
    target.stvDialogPayMoney = Utils.findRequiredViewAsType(source, R.id.stv_dialog_pay_money, "field 'stvDialogPayMoney'", SuperTextView.class);
    target.stvDialogAlipay = Utils.findRequiredViewAsType(source, R.id.stv_dialog_alipay, "field 'stvDialogAlipay'", SuperTextView.class);
    target.stvDialogWx = Utils.findRequiredViewAsType(source, R.id.stv_dialog_wx, "field 'stvDialogWx'", SuperTextView.class);
    target.stvDialogPayYygo = Utils.findRequiredViewAsType(source, R.id.stv_dialog_pay_yygo, "field 'stvDialogPayYygo'", SuperTextView.class);
    target.stvDialogPay = Utils.findRequiredViewAsType(source, R.id.stv_dialog_pay, "field 'stvDialogPay'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    PayFragmentDialog target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stvDialogPayTitle = null;
    target.stvDialogPayMoney = null;
    target.stvDialogAlipay = null;
    target.stvDialogWx = null;
    target.stvDialogPayYygo = null;
    target.stvDialogPay = null;
  }
}
