/*
 * Binds the activity's rcy and topbar fields to their views by id, and unbind clears them again.
 * The single-argument constructor looks the views up in the window's decor view.
 */
package com.bridenia.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridenia.R;

import common.widget.TopBar;

public class AddRepaymentPlanActivity_ViewBinding implements Unbinder {
  private AddRepaymentPlanActivity target;

  public AddRepaymentPlanActivity_ViewBinding(AddRepaymentPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddRepaymentPlanActivity_ViewBinding(AddRepaymentPlanActivity target, View source) {
    this.target = target;

    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
  }

  @Override
  public void unbind() {
    AddRepaymentPlanActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy = null;
    target.topbar = null;
  }
}
