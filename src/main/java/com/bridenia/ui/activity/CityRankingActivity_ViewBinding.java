/*
 * Sets CityRankingActivity's three view fields from views found by id under a root view, which is
 * the window's decor view by default, and clears them again in unbind. Each lookup throws when the
 * id is missing or the view has the wrong type, and the message names the field.
 */
package com.bridenia.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.bridenia.R;

import common.widget.TopBar;

public class CityRankingActivity_ViewBinding implements Unbinder {
  private CityRankingActivity target;

  public CityRankingActivity_ViewBinding(CityRankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CityRankingActivity_ViewBinding(CityRankingActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CityRankingActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tab = null;
    target.viewPager = null;
  }
}
