/*
 * Connects RegisterActivity's annotated fields and click handler to views in a layout tree. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it. For
 * the five clickable views it also keeps the view and installs a listener that forwards to
 * onViewClicked. unbind reverses this by nulling the activity fields and removing those listeners,
 * and it may run only once per instance.
 */
package com.bridenia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.bridenia.R;
import com.bridenia.widget.ClearEditText;

import common.widget.TopBar;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private RegisterActivity target;

  /**
   * These five views are held only so that unbind can remove their click listeners.
   */
  private View logoCodeView;
  private View selectCityView;
  private View registerView;
  private View getSmsCodeView;
  private View llLogoCodeView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has another type, and the message names
   * the field.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.etNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'etNick'", ClearEditText.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", ClearEditText.class);
    target.etLogov = Utils.findRequiredViewAsType(source, R.id.et_logov, "field 'etLogov'", ClearEditText.class);
    // The view is found once, cast for the field and kept for the listener; the same pattern
    // repeats for each clickable view.
    view = Utils.findRequiredView(source, R.id.iv_logo_code, "field 'ivLogoCode' and method 'onViewClicked'");
    target.ivLogoCode = Utils.castView(view, R.id.iv_logo_code, "field 'ivLogoCode'", ImageView.class);
    logoCodeView = view;
    // The debouncing listener forwards the click to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSsmCode = Utils.findRequiredViewAsType(source, R.id.et_ssm_code, "field 'etSsmCode'", ClearEditText.class);
    target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", ClearEditText.class);
    target.etVerifyPsd = Utils.findRequiredViewAsType(source, R.id.et_verify_psd, "field 'etVerifyPsd'", ClearEditText.class);
    target.etSelectCity = Utils.findRequiredViewAsType(source, R.id.et_select_city, "field 'etSelectCity'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_select_city, "field 'ivSelectCity' and method 'onViewClicked'");
    target.ivSelectCity = Utils.castView(view, R.id.iv_select_city, "field 'ivSelectCity'", ImageView.class);
    selectCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", SuperTextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_sms_code, "field 'tvGetSmsCode' and method 'onViewClicked'");
    target.tvGetSmsCode = Utils.castView(view, R.id.tv_get_sms_code, "field 'tvGetSmsCode'", AppCompatTextView.class);
    getSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both ll_logo_code and iv_logo_code lead to the same captcha refresh in onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_logo_code, "field 'll_logo_code' and method 'onViewClicked'");
    target.ll_logo_code = Utils.castView(view, R.id.ll_logo_code, "field 'll_logo_code'", LinearLayout.class);
    llLogoCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views get no click binding here; tv_protocol's listener is set in initView.
    target.ll_select_city = Utils.findRequiredViewAsType(source, R.id.ll_select_city, "field 'll_select_city'", RelativeLayout.class);
    target.ivRefreshCode = Utils.findRequiredViewAsType(source, R.id.iv_refresh_code, "field 'ivRefreshCode'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.cbx_protocol = Utils.findRequiredViewAsType(source, R.id.cbx_protocol, "field 'cbx_protocol'", AppCompatCheckBox.class);
    target.tv_protocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tv_protocol'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.topbar = null;
    target.etNick = null;
    target.inputPhone = null;
    target.etLogov = null;
    target.ivLogoCode = null;
    target.etSsmCode = null;
    target.etPsd = null;
    target.etVerifyPsd = null;
    target.etSelectCity = null;
    target.ivSelectCity = null;
    target.etInviteCode = null;
    target.tvRegister = null;
    target.tvGetSmsCode = null;
    target.ll_logo_code = null;
    target.ll_select_city = null;
    target.ivRefreshCode = null;
    target.container = null;
    target.cbx_protocol = null;
    target.tv_protocol = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous classes.
    logoCodeView.setOnClickListener(null);
    logoCodeView = null;
    selectCityView.setOnClickListener(null);
    selectCityView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    getSmsCodeView.setOnClickListener(null);
    getSmsCodeView = null;
    llLogoCodeView.setOnClickListener(null);
    llLogoCodeView = null;
  }
}
