/*
 * Looks up five required views in a source view tree and stores them in the matching fields of an
 * AwardsRankingActivity, then clears those fields again on unbind. The one-argument constructor
 * uses the activity window's decor view as the source, so the activity's content view must already
 * be set when it runs.
 */
package com.bridenia.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.bridenia.R;

import common.widget.TopBar;

public class AwardsRankingActivity_ViewBinding implements Unbinder {
  private AwardsRankingActivity target;

  public AwardsRankingActivity_ViewBinding(AwardsRankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AwardsRankingActivity_ViewBinding(AwardsRankingActivity target, View source) {
    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type, so a layout change fails here instead of leaving a null field.
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvBonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tvBonus'", AppCompatTextView.class);
    target.tv_bonus_label = Utils.findRequiredViewAsType(source, R.id.tv_bonus_label, "field 'tv_bonus_label'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AwardsRankingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing fields makes a second unbind throw.
    this.target = null;

    target.topbar = null;
    target.tab = null;
    target.viewPager = null;
    target.tvBonus = null;
    target.tv_bonus_label = null;
  }
}
