/*
 * Finds the three views of AddTickCardPackageFragment by id, casts them into its fields, and
 * clears those fields on unbind.
 */
package com.bridenia.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridenia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import common.widget.MultipleStatusView;
import common.widget.SlideRecyclerView;

public class AddTickCardPackageFragment_ViewBinding implements Unbinder {
  private AddTickCardPackageFragment target;

  public AddTickCardPackageFragment_ViewBinding(AddTickCardPackageFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class.
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", SlideRecyclerView.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultipleStatusView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AddTickCardPackageFragment target = this.target;
    // Nulling target makes unbind single-use, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy = null;
    target.msv = null;
    target.srf = null;
  }
}
