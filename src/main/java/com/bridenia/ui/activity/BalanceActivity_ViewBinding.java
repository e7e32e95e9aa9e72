/*
 * Finds BalanceActivity's required views in a source view tree, assigns them to its fields, and
 * attaches debouncing click listeners that all forward to the single onViewClicked, which switches
 * on the view id. Seven clickable views are kept in private fields so unbind can detach their
 * listeners; rl_alipay_item is wired for clicks but has no activity field. unbind nulls the target
 * first, so a second call throws, then clears every bound field and listener.
 */
package com.bridenia.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.bridenia.R;

import common.widget.TopBar;

public class BalanceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private BalanceActivity target;

  /**
   * Each clickable view is kept so its listener can be removed in unbind.
   */
  private View rlBalanceItemView;

  private View ivDeleteView;

  private View tvEnchashmentView;

  private View stvDrawView;

  private View ivBankArrowView;

  private View ivAlipayArrowView;

  /**
   * The only reference to rl_alipay_item, since the activity declares no field for it.
   */
  private View alipayItemView;

  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // Uses the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    // Reused as a temporary for each clickable view before it is cast and stored.
    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", AppCompatTextView.class);
    target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'ivBankIcon'", AppCompatImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", AppCompatTextView.class);
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", AppCompatTextView.class);
    // Throws, naming both field and method, if the id is missing; castView then throws if the view
    // is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_balance_item, "field 'rlBalanceItem' and method 'onViewClicked'");
    target.rlBalanceItem = Utils.castView(view, R.id.rl_balance_item, "field 'rlBalanceItem'", RelativeLayout.class);
    rlBalanceItemView = view;
    // The debouncing listener lets one click through and ignores further clicks until it
    // re-enables on the main thread, so a quick double tap on draw reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can dispatch on its id.
        target.onViewClicked(p0);
      }
    });
    target.etInputMoney = Utils.findRequiredViewAsType(source, R.id.et_input_money, "field 'etInputMoney'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", AppCompatImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enchashment, "field 'tvEnchashment' and method 'onViewClicked'");
    target.tvEnchashment = Utils.castView(view, R.id.tv_enchashment, "field 'tvEnchashment'", AppCompatTextView.class);
    tvEnchashmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_draw, "field 'stvDraw' and method 'onViewClicked'");
    target.stvDraw = Utils.castView(view, R.id.stv_draw, "field 'stvDraw'", SuperTextView.class);
    stvDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", AppCompatTextView.class);
    target.tvAlipayName = Utils.findRequiredViewAsType(source, R.id.tv_alipay_name, "field 'tvAlipayName'", AppCompatTextView.class);
    target.tvAlipayNum = Utils.findRequiredViewAsType(source, R.id.tv_alipay_num, "field 'tvAlipayNum'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bank_arrow, "field 'ivBankArrow' and method 'onViewClicked'");
    target.ivBankArrow = Utils.castView(view, R.id.iv_bank_arrow, "field 'ivBankArrow'", AppCompatImageView.class);
    ivBankArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAlipayIcon = Utils.findRequiredViewAsType(source, R.id.iv_alipay_icon, "field 'ivAlipayIcon'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_alipay_arrow, "field 'ivAlipayArrow' and method 'onViewClicked'");
    target.ivAlipayArrow = Utils.castView(view, R.id.iv_alipay_arrow, "field 'ivAlipayArrow'", AppCompatImageView.class);
    ivAlipayArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method because no field receives this view.
    view = Utils.findRequiredView(source, R.id.rl_alipay_item, "method 'onViewClicked'");
    alipayItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind.
    target.topbar = null;
    target.tvBalance = null;
    target.ivBankIcon = null;
    target.tvBankName = null;
    target.tvBankNum = null;
    target.rlBalanceItem = null;
    target.etInputMoney = null;
    target.ivDelete = null;
    target.tvEnchashment = null;
    target.stvDraw = null;
    target.tv_info = null;
    target.tvAlipayName = null;
    target.tvAlipayNum = null;
    target.ivBankArrow = null;
    target.ivAlipayIcon = null;
    target.ivAlipayArrow = null;

    // Removing each listener drops the view's reference back to the activity through the anonymous
    // listener.
    rlBalanceItemView.setOnClickListener(null);
    rlBalanceItemView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvEnchashmentView.setOnClickListener(null);
    tvEnchashmentView = null;
    stvDrawView.setOnClickListener(null);
    stvDrawView = null;

    ivBankArrowView.setOnClickListener(null);
    ivBankArrowView = null;
    ivAlipayArrowView.setOnClickListener(null);
    ivAlipayArrowView = null;
    alipayItemView.setOnClickListener(null);
    alipayItemView = null;
  }
}
