/*
 * Binds the fragment's status view, refresh layout and poster image by id, and sets them to null
 * again on unbind. A view that is missing or has another type makes the lookup fail, with the
 * quoted field name in the message.
 */
package com.bridenia.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridenia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import common.widget.MultipleStatusView;

public class PromotionMaterialFragment_ViewBinding implements Unbinder {
  private PromotionMaterialFragment target;

  public PromotionMaterialFragment_ViewBinding(PromotionMaterialFragment target, View source) {
    this.target = target;

    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultipleStatusView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    PromotionMaterialFragment target = this.target;
    // target is cleared on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msv = null;
    target.srf = null;
    target.ivQrCode = null;
  }
}
