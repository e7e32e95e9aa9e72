/*
 * Sets the seven annotated view fields of OnlineCustomerServiceActivity from views found by id
 * under a root view, and unbind sets them all back to null.
 */
package com.bridenia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridenia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import common.widget.MultipleStatusView;
import common.widget.TopBar;

public class OnlineCustomerServiceActivity_ViewBinding implements Unbinder {
  private OnlineCustomerServiceActivity target;

  public OnlineCustomerServiceActivity_ViewBinding(OnlineCustomerServiceActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public OnlineCustomerServiceActivity_ViewBinding(OnlineCustomerServiceActivity target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the given type, and names the
    // field in the message.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultipleStatusView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    OnlineCustomerServiceActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once srf is null, the activity's finishAllRefreshState returns early instead of touching it.
    target.topbar = null;
    target.msv = null;
    target.srf = null;
    target.ivQrCode = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvTime = null;
  }
}
