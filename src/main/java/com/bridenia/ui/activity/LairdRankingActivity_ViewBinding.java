/*
 * Links LairdRankingActivity's view fields to the views with matching ids under a root view. Each
 * lookup goes through Utils helpers, which fail on a missing id or a wrong view type. Clicks on
 * the grab button are routed to onViewClicked through a DebouncingOnClickListener. The
 * one-argument constructor uses the window's decor view as the root. unbind drops every field
 * reference and the click listener, and it works once only.
 */
package com.bridenia.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.bridenia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import common.widget.MultipleStatusView;
import common.widget.TopBar;

public class LairdRankingActivity_ViewBinding implements Unbinder {
  private LairdRankingActivity target;

  /**
   * Holds the grab button so that unbind can detach its listener after the activity's fields have
   * been nulled.
   */
  private View view7f0703da;

  public LairdRankingActivity_ViewBinding(LairdRankingActivity target) {
    // Lookups run against the decor view, so the layout must already be in the window when this
    // runs, or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LairdRankingActivity_ViewBinding(final LairdRankingActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    target.rcyTop = Utils.findRequiredViewAsType(source, R.id.rcy_top, "field 'rcyTop'", RecyclerView.class);
    // A single lookup feeds both the tvRobLaird field and the click wiring, which is why the
    // message names the field and the method together.
    view = Utils.findRequiredView(source, R.id.tv_rob_laird, "field 'tvRobLaird' and method 'onViewClicked'");
    target.tvRobLaird = Utils.castView(view, R.id.tv_rob_laird, "field 'tvRobLaird'", AppCompatTextView.class);
    view7f0703da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRobLairdTime = Utils.findRequiredViewAsType(source, R.id.tv_rob_laird_time, "field 'tvRobLairdTime'", AppCompatTextView.class);
    target.rcyBotton = Utils.findRequiredViewAsType(source, R.id.rcy_botton, "field 'rcyBotton'", RecyclerView.class);
    target.llCannotInOn = Utils.findRequiredViewAsType(source, R.id.ll_cannot_in_on, "field 'llCannotInOn'", LinearLayout.class);
    target.rlRobLaird = Utils.findRequiredViewAsType(source, R.id.rl_rob_laird, "field 'rlRobLaird'", RelativeLayout.class);
    target.llCandidacy = Utils.findRequiredViewAsType(source, R.id.ll_candidacy, "field 'llCandidacy'", LinearLayout.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultipleStatusView.class);
    target.count_down = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'count_down'", CountdownView.class);
  }

  @Override
  public void unbind() {
    LairdRankingActivity target = this.target;
    // target is checked and cleared first, so a second unbind throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tvTime = null;
    target.rcyTop = null;
    target.tvRobLaird = null;
    target.tvRobLairdTime = null;
    target.rcyBotton = null;
    target.llCannotInOn = null;
    target.rlRobLaird = null;
    target.llCandidacy = null;
    target.ll_item = null;
    target.srf = null;
    target.msv = null;
    target.count_down = null;

    // Removes the listener so the button no longer refers back to the activity through the
    // anonymous listener.
    view7f0703da.setOnClickListener(null);
    view7f0703da = null;
  }
}
