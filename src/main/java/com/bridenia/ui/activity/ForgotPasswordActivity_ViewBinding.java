/*
 * Connects ForgotPasswordActivity's annotated fields and its click handler to views in the layout.
 * The constructor looks up each required view and assigns it to the matching activity field. For
 * the four clickable views it installs a debouncing listener that forwards the click to
 * onViewClicked, and it keeps those views here so unbind can detach them. unbind nulls every bound
 * field, removes the listeners and may run only once.
 */
package com.bridenia.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.bridenia.R;
import com.bridenia.widget.ClearEditText;

import common.widget.TopBar;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View view7f070151;

  private View view7f070355;

  private View view7f0703f1;

  private View view7f0701a0;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.etForgotPhone = Utils.findRequiredViewAsType(source, R.id.et_forgot_phone, "field 'etForgotPhone'", ClearEditText.class);
    target.etLogov = Utils.findRequiredViewAsType(source, R.id.et_logov, "field 'etLogov'", ClearEditText.class);
    // Throws an exception naming the field and method if the id is missing from the layout,
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_logo_code, "field 'ivLogoCode' and method 'onViewClicked'");
    target.ivLogoCode = Utils.castView(view, R.id.iv_logo_code, "field 'ivLogoCode'", ImageView.class);
    view7f070151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSsmCode = Utils.findRequiredViewAsType(source, R.id.et_ssm_code, "field 'etSsmCode'", ClearEditText.class);
    target.etInputPsd = Utils.findRequiredViewAsType(source, R.id.et_input_psd, "field 'etInputPsd'", ClearEditText.class);
    target.etVerifyPsd = Utils.findRequiredViewAsType(source, R.id.et_verify_psd, "field 'etVerifyPsd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_psd, "field 'tvForgetPsd' and method 'onViewClicked'");
    target.tvForgetPsd = Utils.castView(view, R.id.tv_forget_psd, "field 'tvForgetPsd'", SuperTextView.class);
    view7f070355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sms_code, "field 'tv_sms_code' and method 'onViewClicked'");
    target.tv_sms_code = Utils.castView(view, R.id.tv_sms_code, "field 'tv_sms_code'", AppCompatTextView.class);
    view7f0703f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This container has no field in the activity; only its listener is bound, and it shares
    // onViewClicked with the image for captcha refresh.
    view = Utils.findRequiredView(source, R.id.ll_logo_code, "method 'onViewClicked'");
    view7f0701a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.etForgotPhone = null;
    target.etLogov = null;
    target.ivLogoCode = null;
    target.etSsmCode = null;
    target.etInputPsd = null;
    target.etVerifyPsd = null;
    target.tvForgetPsd = null;
    target.tv_sms_code = null;

    // Removing each listener drops its reference to target, so these views no longer call into the
    // activity.
    view7f070151.setOnClickListener(null);
    view7f070151 = null;
    view7f070355.setOnClickListener(null);
    view7f070355 = null;
    view7f0703f1.setOnClickListener(null);
    view7f0703f1 = null;
    view7f0701a0.setOnClickListener(null);
    view7f0701a0 = null;
  }
}
