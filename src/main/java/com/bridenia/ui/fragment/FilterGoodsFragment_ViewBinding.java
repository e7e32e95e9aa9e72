/*
 * Looks up FilterGoodsFragment's rv by id inside the given source view, and clears it on unbind.
 */
package com.bridenia.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridenia.R;

public class FilterGoodsFragment_ViewBinding implements Unbinder {
  private FilterGoodsFragment target;

  public FilterGoodsFragment_ViewBinding(FilterGoodsFragment target, View source) {
    this.target = target;

    // Throws if rv is missing from source or is not a RecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FilterGoodsFragment target = this.target;
    // A second unbind throws, since target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
