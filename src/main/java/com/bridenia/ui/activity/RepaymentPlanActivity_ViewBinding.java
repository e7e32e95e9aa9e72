/*
 * Binds four views of RepaymentPlanActivity to its fields by id, failing if a required view is
 * missing or has the wrong type, and clears them on unbind. The single-argument constructor looks
 * the views up from the activity window's decor view.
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

public class RepaymentPlanActivity_ViewBinding implements Unbinder {
  private RepaymentPlanActivity target;

  public RepaymentPlanActivity_ViewBinding(RepaymentPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepaymentPlanActivity_ViewBinding(RepaymentPlanActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultipleStatusView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RepaymentPlanActivity target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.topbar = null;
    target.rv = null;
    target.msv = null;
    target.srf = null;
  }
}
