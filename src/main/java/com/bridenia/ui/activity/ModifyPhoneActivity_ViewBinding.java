package com.bridenia.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridenia.R;

import common.widget.TopBar;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  private View view7f070251;

  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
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
  }

  @Override
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.edtPwd = null;
    target.sBtnSave = null;

    view7f070251.setOnClickListener(null);
    view7f070251 = null;
  }
}
