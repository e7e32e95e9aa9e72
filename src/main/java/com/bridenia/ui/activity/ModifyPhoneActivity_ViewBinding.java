/*
 * Binds ModifyPhoneActivity's top bar, phone field, save button, captcha field and image, and
 * SMS-code field into the activity. Taps on save go to onViewClicked() and taps on the SMS-code
 * text go to getVerifyCode(), both through debouncing listeners. The two clickable views are kept
 * so that unbind can detach their listeners. unbind nulls the fields and fails on a second call.
 */
package com.bridenia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridenia.R;

import common.widget.TopBar;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  private View view7f070251;

  private View view7f0703f1;

  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    // The phone input with id edt_phone lands in the field named edtPwd.
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPwd'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.sBtn_save, "field 'sBtnSave' and method 'onViewClicked'");
    target.sBtnSave = Utils.castView(view, R.id.sBtn_save, "field 'sBtnSave'", Button.class);
    view7f070251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etLogov = Utils.findRequiredViewAsType(source, R.id.et_logov, "field 'etLogov'", AppCompatEditText.class);
    target.ivLogoCode = Utils.findRequiredViewAsType(source, R.id.iv_logo_code, "field 'ivLogoCode'", ImageView.class);
    target.etSsmCode = Utils.findRequiredViewAsType(source, R.id.et_ssm_code, "field 'etSsmCode'", AppCompatEditText.class);
    // This view has no field in the activity; it is looked up only to hook getVerifyCode. Keeping
    // it in view7f0703f1 is the only way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.tv_sms_code, "method 'getVerifyCode'");
    view7f0703f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerifyCode();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.edtPwd = null;
    target.sBtnSave = null;
    target.etLogov = null;
    target.ivLogoCode = null;
    target.etSsmCode = null;

    // Detaching both listeners releases the activity that they capture.
    view7f070251.setOnClickListener(null);
    view7f070251 = null;
    view7f0703f1.setOnClickListener(null);
    view7f0703f1 = null;
  }
}
