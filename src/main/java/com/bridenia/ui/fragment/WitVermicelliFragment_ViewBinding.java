/*
 * Connects the fragment's rcy, srf and msv fields to views found by id under the given root, and
 * nulls them on unbind. The target reference marks whether the bindings are live, so a second
 * unbind throws IllegalStateException. Nulling srf makes finishAllRefreshState return early
 * afterwards.
 */
package com.bridenia.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridenia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import common.widget.MultipleStatusView;

public class WitVermicelliFragment_ViewBinding implements Unbinder {
  private WitVermicelliFragment target;

  @UiThread
  public WitVermicelliFragment_ViewBinding(WitVermicelliFragment target, View source) {
    this.target = target;

    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WitVermicelliFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy = null;
    target.srf = null;
    target.msv = null;
  }
}
