/*
 * Binds the activity's top bar, tab strip and pager fields to views looked up by id, and clears
 * them again in unbind.
 */
package com.bridenia.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.bridenia.R;

import common.widget.TopBar;

public class WitVermicelliActivity_ViewBinding implements Unbinder {
  private WitVermicelliActivity target;

  public WitVermicelliActivity_ViewBinding(WitVermicelliActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public WitVermicelliActivity_ViewBinding(WitVermicelliActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type throws here, rather than leaving
    // a null field.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WitVermicelliActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tab = null;
    target.viewPager = null;
  }
}
