/*
 * Looks up BuyVipActivity's list and top bar by ID under a source view and assigns them to its
 * fields; each lookup throws if its ID is missing. unbind nulls both fields and throws
 * IllegalStateException if it is called a second time.
 */
package com.bridenia.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridenia.R;

import common.widget.TopBar;
import common.widget.xrecyclerview.XRecyclerView;

public class BuyVipActivity_ViewBinding implements Unbinder {
  private BuyVipActivity target;

  public BuyVipActivity_ViewBinding(BuyVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyVipActivity_ViewBinding(BuyVipActivity target, View source) {
    this.target = target;

    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", XRecyclerView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
  }

  @Override
  public void unbind() {
    BuyVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy = null;
    target.topbar = null;
  }
}
