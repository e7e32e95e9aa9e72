/*
 * Sets the four annotated view fields of MySpreadActivity from views found by id, and unbind sets
 * them back to null.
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

public class MySpreadActivity_ViewBinding implements Unbinder {
  private MySpreadActivity target;

  public MySpreadActivity_ViewBinding(MySpreadActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MySpreadActivity_ViewBinding(MySpreadActivity target, View source) {
    this.target = target;

    // Each lookup fails if a view with the id is missing or has another type, and names the field
    // in the message.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultipleStatusView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MySpreadActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, srf is null, which the activity's finishAllRefreshState checks before using it.
    target.topbar = null;
    target.rv = null;
    target.msv = null;
    target.srf = null;
  }
}
