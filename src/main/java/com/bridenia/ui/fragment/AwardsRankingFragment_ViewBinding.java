/*
 * Finds the three views of AwardsRankingFragment by id, casts them into its fields, and clears
 * those fields on unbind.
 */
package com.bridenia.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridenia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import common.widget.MultipleStatusView;

public class AwardsRankingFragment_ViewBinding implements Unbinder {
  private AwardsRankingFragment target;

  public AwardsRankingFragment_ViewBinding(AwardsRankingFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, so the field is never left
    // null.
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    AwardsRankingFragment target = this.target;
    // Nulling target first makes unbind single-use, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy = null;
    target.srf = null;
    target.msv = null;
  }
}
