/*
 * Fills the eight @BindView fields of ProfitParticularsDetailActivity with views found under a
 * root view, and sets all of them back to null when unbind is called.
 */
package com.bridenia.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.bridenia.R;

import common.widget.TopBar;

public class ProfitParticularsDetailActivity_ViewBinding implements Unbinder {
  private ProfitParticularsDetailActivity target;

  @UiThread
  public ProfitParticularsDetailActivity_ViewBinding(ProfitParticularsDetailActivity target) {
    // With no root given, the search runs over the window's decor view, so the activity's content
    // view must already be set before this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitParticularsDetailActivity_ViewBinding(ProfitParticularsDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not the expected type; the message
    // names the field that failed.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.stvOmoney = Utils.findRequiredViewAsType(source, R.id.stv_omoney, "field 'stvOmoney'", SuperTextView.class);
    target.stvNo = Utils.findRequiredViewAsType(source, R.id.stv_no, "field 'stvNo'", SuperTextView.class);
    target.stvStatus = Utils.findRequiredViewAsType(source, R.id.stv_status, "field 'stvStatus'", SuperTextView.class);
    target.stvAddtime = Utils.findRequiredViewAsType(source, R.id.stv_addtime, "field 'stvAddtime'", SuperTextView.class);
    target.stvMoney = Utils.findRequiredViewAsType(source, R.id.stv_money, "field 'stvMoney'", SuperTextView.class);
    target.stvName = Utils.findRequiredViewAsType(source, R.id.stv_name, "field 'stvName'", SuperTextView.class);
    target.stvInvite = Utils.findRequiredViewAsType(source, R.id.stv_invite, "field 'stvInvite'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    ProfitParticularsDetailActivity target = this.target;
    // Calling unbind a second time throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.stvOmoney = null;
    target.stvNo = null;
    target.stvStatus = null;
    target.stvAddtime = null;
    target.stvMoney = null;
    target.stvName = null;
    target.stvInvite = null;
  }
}
