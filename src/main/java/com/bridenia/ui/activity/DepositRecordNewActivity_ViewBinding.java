/*
 * Connects DepositRecordNewActivity to its layout. The constructor looks up nine views by id and
 * stores them in the activity's fields. It also routes taps on the back icon and the state label
 * to the activity's onViewClicked. Those two clickable views are kept here so unbind can detach
 * their listeners and null the fields, dropping the references to the view tree. Construct it
 * once, after the layout is set, and call unbind at most once.
 */
package com.bridenia.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridenia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import common.widget.MultipleStatusView;
import common.widget.xrecyclerview.XRecyclerView;

public class DepositRecordNewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks the binding as already released.
   */
  private DepositRecordNewActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View view7f07012d;

  private View view7f0703f6;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * content. The window must already have its content set.
   */
  @UiThread
  public DepositRecordNewActivity_ViewBinding(DepositRecordNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositRecordNewActivity_ViewBinding(final DepositRecordNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that includes this description when the id
    // is missing, and castView throws when the view has another type. A layout change therefore
    // fails when the screen opens, not later as a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    view7f07012d = view;
    // The debouncing listener drops taps that arrive before the previous one has been handled.
    // Both clickable views share onViewClicked, which tells them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
    target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", AppCompatTextView.class);
    view7f0703f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTodayDeposit = Utils.findRequiredViewAsType(source, R.id.tv_today_deposit, "field 'tvTodayDeposit'", AppCompatTextView.class);
    target.tvAddupDeposit = Utils.findRequiredViewAsType(source, R.id.tv_addup_deposit, "field 'tvAddupDeposit'", AppCompatTextView.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", XRecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.ll_header_item = Utils.findRequiredViewAsType(source, R.id.ll_header_item, "field 'll_header_item'", LinearLayout.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositRecordNewActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on references that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvState = null;
    target.tvTodayDeposit = null;
    target.tvAddupDeposit = null;
    target.rcy = null;
    target.srf = null;
    target.ll_header_item = null;
    target.msv = null;

    view7f07012d.setOnClickListener(null);
    view7f07012d = null;
    view7f0703f6.setOnClickListener(null);
    view7f0703f6 = null;
  }
}
