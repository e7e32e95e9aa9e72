/*
 * Binds the top bar of MotionCardActivity by id under a root view, and unbind clears it again.
 */
package com.bridenia.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridenia.R;

import common.widget.TopBar;

public class MotionCardActivity_ViewBinding implements Unbinder {
  private MotionCardActivity target;

  public MotionCardActivity_ViewBinding(MotionCardActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MotionCardActivity_ViewBinding(MotionCardActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
  }

  @Override
  public void unbind() {
    MotionCardActivity target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
  }
}
