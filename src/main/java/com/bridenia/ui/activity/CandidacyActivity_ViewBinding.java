/*
 * Binds CandidacyActivity's annotated view fields from a root view and routes exit-button clicks
 * to onViewClicked. unbind clears those fields and the click listener once the screen is torn
 * down.
 */
package com.bridenia.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.bridenia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import common.widget.MultipleStatusView;
import common.widget.TopBar;

public class CandidacyActivity_ViewBinding implements Unbinder {
  private CandidacyActivity target;

  private View stvExitBtnView;

  public CandidacyActivity_ViewBinding(CandidacyActivity target) {
    // With no explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CandidacyActivity_ViewBinding(final CandidacyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.stv_exit_btn, "field 'stvExitBtn' and method 'onViewClicked'");
    target.stvExitBtn = Utils.castView(view, R.id.stv_exit_btn, "field 'stvExitBtn'", SuperTextView.class);
    // The exit button is kept here so unbind can detach its listener later.
    stvExitBtnView = view;
    // The debouncing listener drops a repeated click that follows another too closely, so a double
    // tap sends only one exit request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultipleStatusView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CandidacyActivity target = this.target;
    // Unbinding is allowed once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.rcy = null;
    target.stvExitBtn = null;
    target.msv = null;
    target.srf = null;

    // Removing the listener stops the button from keeping a reference back to the activity.
    stvExitBtnView.setOnClickListener(null);
    stvExitBtnView = null;
  }
}
