/*
 * Connects a GoodsOrderActivity to its layout with ButterKnife. The constructor looks up ten views
 * by id and stores them in the activity's fields. It also wires the address, bank and pay views to
 * the activity's single onViewClicked handler. The binding keeps its own references to those three
 * views so that unbind can later detach their listeners. After one unbind call, every bound field
 * of the activity is null.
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

public class GoodsOrderActivity_ViewBinding implements Unbinder {
  private GoodsOrderActivity target;

  /**
   * Held so unbind can clear this view's click listener; bankClickView and payClickView serve the
   * same purpose.
   */
  private View addressClickView;

  private View bankClickView;

  private View payClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public GoodsOrderActivity_ViewBinding(GoodsOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsOrderActivity_ViewBinding(final GoodsOrderActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    // findRequiredView throws if source lacks the id, and the quoted text is what its error
    // message names. The view is looked up once and then cast because it is both a field and a
    // click target.
    view = Utils.findRequiredView(source, R.id.stv_address, "field 'stvAddress' and method 'onViewClicked'");
    target.stvAddress = Utils.castView(view, R.id.stv_address, "field 'stvAddress'", SuperTextView.class);
    addressClickView = view;
    // The debouncing listener drops rapid repeat taps. All three listeners call the same
    // onViewClicked, so the activity has to tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_bank, "field 'stvBank' and method 'onViewClicked'");
    target.stvBank = Utils.castView(view, R.id.stv_bank, "field 'stvBank'", SuperTextView.class);
    bankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.stvEndTime = Utils.findRequiredViewAsType(source, R.id.stv_time, "field 'stvEndTime'", SuperTextView.class);
    target.stvGoodsDetail = Utils.findRequiredViewAsType(source, R.id.stv_goods_detail, "field 'stvGoodsDetail'", SuperTextView.class);
    target.stvDeliveryCosts = Utils.findRequiredViewAsType(source, R.id.stv_delivery_costs, "field 'stvDeliveryCosts'", SuperTextView.class);
    target.stvTotalMoney = Utils.findRequiredViewAsType(source, R.id.stv_total_money, "field 'stvTotalMoney'", SuperTextView.class);
    target.tvGoodsTotalMoneyLabel = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_money_label, "field 'tvGoodsTotalMoneyLabel'", AppCompatTextView.class);
    target.tvPayTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_total_money, "field 'tvPayTotalMoney'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.sBtn_pay, "field 'sBtnPay' and method 'onViewClicked'");
    target.sBtnPay = Utils.castView(view, R.id.sBtn_pay, "field 'sBtnPay'", SuperButton.class);
    payClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsOrderActivity target = this.target;
    // A second unbind call fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.stvAddress = null;
    target.stvBank = null;
    target.stvEndTime = null;
    target.stvGoodsDetail = null;
    target.stvDeliveryCosts = null;
    target.stvTotalMoney = null;
    target.tvGoodsTotalMoneyLabel = null;
    target.tvPayTotalMoney = null;
    target.sBtnPay = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listener classes hold.
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    bankClickView.setOnClickListener(null);
    bankClickView = null;
    payClickView.setOnClickListener(null);
    payClickView = null;
  }
}
