/*
 * Connects PrizePondListActivity's four view fields to its layout. The one-argument constructor
 * uses the window's decor view as the root, and the two-argument one finds each view by id and
 * casts it, failing with a message naming the field when a view is missing or of the wrong type.
 * unbind nulls those fields and the stored target, so calling it a second time throws
 * IllegalStateException.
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

public class PrizePondListActivity_ViewBinding implements Unbinder {
  private PrizePondListActivity target;

  public PrizePondListActivity_ViewBinding(PrizePondListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrizePondListActivity_ViewBinding(PrizePondListActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultipleStatusView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PrizePondListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.rcy = null;
    target.msv = null;
    target.srf = null;
  }
}
