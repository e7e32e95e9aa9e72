/*
 * Connects VerifyBindActivity's annotated fields to views in its layout and routes clicks on the
 * SMS-code and next buttons to onViewClicked. unbind reverses all of this and may run only once.
 */
package com.bridenia.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridenia.R;
import com.bridenia.widget.ClearEditText;

import common.widget.TopBar;

public class VerifyBindActivity_ViewBinding implements Unbinder {
  private VerifyBindActivity target;

  private View tvSmsCodeView;

  private View stvNextView;

  public VerifyBindActivity_ViewBinding(VerifyBindActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyBindActivity_ViewBinding(final VerifyBindActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field, when the id is missing
    // or the view has the wrong type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", AppCompatTextView.class);
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", AppCompatTextView.class);
    target.etSsmCode = Utils.findRequiredViewAsType(source, R.id.et_ssm_code, "field 'etSsmCode'", ClearEditText.class);
    // One lookup serves both the field and the click listener; the view is kept in tvSmsCodeView
    // so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_sms_code, "field 'tv_sms_code' and method 'onViewClicked'");
    target.tv_sms_code = Utils.castView(view, R.id.tv_sms_code, "field 'tv_sms_code'", AppCompatTextView.class);
    tvSmsCodeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_next, "field 'stvNext' and method 'onViewClicked'");
    target.stvNext = Utils.castView(view, R.id.stv_next, "field 'stvNext'", AppCompatTextView.class);
    stvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyBindActivity target = this.target;
    // A second unbind fails fast instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tvPhone = null;
    target.tvTest = null;
    target.etSsmCode = null;
    target.tv_sms_code = null;
    target.stvNext = null;

    // Removing the listeners stops the views from holding references back to the activity.
    tvSmsCodeView.setOnClickListener(null);
    tvSmsCodeView = null;
    stvNextView.setOnClickListener(null);
    stvNextView = null;
  }
}
