/*
 * Connects SystemNoticeDetailActivity's top bar and three text views to views found by id under a
 * root view, and nulls them again on unbind. The one-argument constructor uses the window's decor
 * view as that root.
 */
package com.bridenia.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridenia.R;

import common.widget.TopBar;

public class SystemNoticeDetailActivity_ViewBinding implements Unbinder {
  private SystemNoticeDetailActivity target;

  public SystemNoticeDetailActivity_ViewBinding(SystemNoticeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemNoticeDetailActivity_ViewBinding(SystemNoticeDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view has
    // a different type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemNoticeDetailActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
