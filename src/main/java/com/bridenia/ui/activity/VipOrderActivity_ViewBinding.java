/*
 * Looks up VipOrderActivity's seven annotated views and routes clicks on the address row and the
 * pay button to onViewClicked. On unbind it clears those fields and listeners, and it allows that
 * only once.
 */
package com.bridenia.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.bridenia.R;

import common.widget.TopBar;

public class VipOrderActivity_ViewBinding implements Unbinder {
  private VipOrderActivity target;

  private View stvAddressView;

  private View sBtnPayView;

  public VipOrderActivity_ViewBinding(VipOrderActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VipOrderActivity_ViewBinding(final VipOrderActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException with the quoted description when an id is
    // missing or the view has the wrong type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    // The same view becomes both the field and the click source; keeping it in stvAddressView lets
    // unbind remove the listener later.
    view = Utils.findRequiredView(source, R.id.stv_address, "field 'stvAddress' and method 'onViewClicked'");
    target.stvAddress = Utils.castView(view, R.id.stv_address, "field 'stvAddress'", SuperTextView.class);
    stvAddressView = view;
    // Debouncing filters quick repeat taps, so a single tap opens the address picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stvGoodsDetail = Utils.findRequiredViewAsType(source, R.id.stv_goods_detail, "field 'stvGoodsDetail'", SuperTextView.class);
    target.stvTotalMoney = Utils.findRequiredViewAsType(source, R.id.stv_total_money, "field 'stvTotalMoney'", SuperTextView.class);
    target.tvGoodsTotalMoneyLabel = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_money_label, "field 'tvGoodsTotalMoneyLabel'", AppCompatTextView.class);
    target.tvPayTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_total_money, "field 'tvPayTotalMoney'", AppCompatTextView.class);
    // The pay button is wired the same way, so both clicks go through onViewClicked, which
    // switches on the view id.
    view = Utils.findRequiredView(source, R.id.sBtn_pay, "field 'sBtnPay' and method 'onViewClicked'");
    target.sBtnPay = Utils.castView(view, R.id.sBtn_pay, "field 'sBtnPay'", SuperButton.class);
    sBtnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipOrderActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.stvAddress = null;
    target.stvGoodsDetail = null;
    target.stvTotalMoney = null;
    target.tvGoodsTotalMoneyLabel = null;
    target.tvPayTotalMoney = null;
    target.sBtnPay = null;

    // Detaching the listeners drops the views' references back to the activity.
    stvAddressView.setOnClickListener(null);
    stvAddressView = null;
    sBtnPayView.setOnClickListener(null);
    sBtnPayView = null;
  }
}
