/*
 * Binds the top bar, list, status view and refresh layout of LairdActivity by id, throwing if any
 * is missing, and nulls them all on unbind.
 */
package com.bridenia.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridenia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import common.widget.MultipleStatusView;
import common.widget.TopBar;

public class LairdActivity_ViewBinding implements Unbinder {
  private LairdActivity target;

  public LairdActivity_ViewBinding(LairdActivity target) {
    // The decor view is the lookup root, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LairdActivity_ViewBinding(LairdActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultipleStatusView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LairdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because srf is nulled here, LairdActivity checks it for null before finishing refresh
    // states; a second unbind throws.
    this.target = null;

    target.topbar = null;
    target.rv = null;
    target.msv = null;
    target.srf = null;
  }
}
