/*
 * Binds the views of ModifyShippingAddressActivity: the constructor looks up each id under a root
 * view, checks its type and stores it in the matching activity field, and unbind clears those
 * fields.
 */
package com.bridenia.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.bridenia.R;

import common.widget.TopBar;

public class ModifyShippingAddressActivity_ViewBinding implements Unbinder {
  private ModifyShippingAddressActivity target;

  public ModifyShippingAddressActivity_ViewBinding(ModifyShippingAddressActivity target) {
    // With no root given, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyShippingAddressActivity_ViewBinding(ModifyShippingAddressActivity target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    // The edt_address view is bound as a TextView, matching the field type in the activity.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'tvAddress'", TextView.class);
    target.edtAddressDetail = Utils.findRequiredViewAsType(source, R.id.edt_address_detail, "field 'edtAddressDetail'", EditText.class);
    target.switchSetDefaultAddress = Utils.findRequiredViewAsType(source, R.id.switch_set_default_address, "field 'switchSetDefaultAddress'", Switch.class);
    target.sBtnSave = Utils.findRequiredViewAsType(source, R.id.sBtn_save, "field 'sBtnSave'", SuperButton.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ModifyShippingAddressActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of silently clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.edtName = null;
    target.edtPhone = null;
    target.tvAddress = null;
    target.edtAddressDetail = null;
    target.switchSetDefaultAddress = null;
    target.sBtnSave = null;
    target.llAddress = null;
  }
}
