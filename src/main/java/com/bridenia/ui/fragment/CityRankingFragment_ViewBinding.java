/*
 * Looks up the three views CityRankingFragment needs and assigns them to its fields, failing with
 * a message naming the field if a view is missing or of another type; unbind nulls them and throws
 * if called twice.
 */
package com.bridenia.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridenia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import common.widget.MultipleStatusView;

public class CityRankingFragment_ViewBinding implements Unbinder {
  private CityRankingFragment target;

  public CityRankingFragment_ViewBinding(CityRankingFragment target, View source) {
    this.target = target;

    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    CityRankingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated unbind hits the check above.
    this.target = null;

    target.rcy = null;
    target.srf = null;
    target.msv = null;
  }
}
