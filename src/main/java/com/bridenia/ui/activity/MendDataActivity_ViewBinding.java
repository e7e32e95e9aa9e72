/*
 * Binds the views of MendDataActivity's layout into the activity's fields. Taps on the
 * refresh-code image, the SMS-code text and the forget-password text all go to the activity's
 * onViewClicked(View), which receives the tapped view so one handler can tell the three apart. The
 * constructor looks up every view under a source view and keeps the three clickable ones, so that
 * unbind can later detach their listeners. unbind may run only once, and after it the activity's
 * view fields are null.
 */
package com.bridenia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.bridenia.R;
import com.bridenia.widget.ClearEditText;

import common.widget.TopBar;

public class MendDataActivity_ViewBinding implements Unbinder {
  private MendDataActivity target;

  private View view7f070158;

  private View view7f0703f1;

  private View view7f070355;

  public MendDataActivity_ViewBinding(MendDataActivity target) {
    // With only an activity given, the window's decor view is the root under which every id is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public MendDataActivity_ViewBinding(final MendDataActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.etNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'etNick'", ClearEditText.class);
    target.etForgotPhone = Utils.findRequiredViewAsType(source, R.id.et_forgot_phone, "field 'etForgotPhone'", ClearEditText.class);
    target.etLogov = Utils.findRequiredViewAsType(source, R.id.et_logov, "field 'etLogov'", ClearEditText.class);
    target.ivLogoCode = Utils.findRequiredViewAsType(source, R.id.iv_logo_code, "field 'ivLogoCode'", ImageView.class);
    // This view is both stored in a field and given a listener, so it is looked up once and then
    // cast. A missing id, or a view of another type, fails here with an exception that names the
    // field.
    view = Utils.findRequiredView(source, R.id.iv_refresh_code, "field 'ivRefreshCode' and method 'onViewClicked'");
    target.ivRefreshCode = Utils.castView(view, R.id.iv_refresh_code, "field 'ivRefreshCode'", ImageView.class);
    view7f070158 = view;
    // The debouncing listener drops rapid repeat taps. The tapped view is passed on so
    // onViewClicked can branch on which of the three sources fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLogoCode = Utils.findRequiredViewAsType(source, R.id.ll_logo_code, "field 'llLogoCode'", LinearLayout.class);
    target.etSsmCode = Utils.findRequiredViewAsType(source, R.id.et_ssm_code, "field 'etSsmCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sms_code, "field 'tvSmsCode' and method 'onViewClicked'");
    target.tvSmsCode = Utils.castView(view, R.id.tv_sms_code, "field 'tvSmsCode'", AppCompatTextView.class);
    view7f0703f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInputPsd = Utils.findRequiredViewAsType(source, R.id.et_input_psd, "field 'etInputPsd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_psd, "field 'tvForgetPsd' and method 'onViewClicked'");
    target.tvForgetPsd = Utils.castView(view, R.id.tv_forget_psd, "field 'tvForgetPsd'", SuperTextView.class);
    view7f070355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MendDataActivity target = this.target;
    // A second call fails here. target is cleared before anything else, so the fields cannot be
    // released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.etNick = null;
    target.etForgotPhone = null;
    target.etLogov = null;
    target.ivLogoCode = null;
    target.ivRefreshCode = null;
    target.llLogoCode = null;
    target.etSsmCode = null;
    target.tvSmsCode = null;
    target.etInputPsd = null;
    target.tvForgetPsd = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through the anonymous listeners that capture it.
    view7f070158.setOnClickListener(null);
    view7f070158 = null;
    view7f0703f1.setOnClickListener(null);
    view7f0703f1 = null;
    view7f070355.setOnClickListener(null);
    view7f070355 = null;
  }
}
