/*
 * Connects BindAlipayActivity's annotated fields to views found by ID under a source view, and
 * routes save-button clicks to onViewClicked through a debouncing listener. unbind clears every
 * field and the click listener. It can run once: after that the target is null, and a second call
 * throws IllegalStateException.
 */
package com.bridenia.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridenia.R;

import common.widget.TopBar;

public class BindAlipayActivity_ViewBinding implements Unbinder {
  private BindAlipayActivity target;

  private View saveButtonView;

  public BindAlipayActivity_ViewBinding(BindAlipayActivity target) {
    // Uses the activity window's decor view as the search root, so the content layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public BindAlipayActivity_ViewBinding(final BindAlipayActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", AppCompatEditText.class);
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", AppCompatEditText.class);
    // Each lookup throws if its ID is missing. The button view is fetched once, then cast into the
    // field and also kept in saveButtonView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.sBtn_save, "field 'sBtnSave' and method 'onViewClicked'");
    target.sBtnSave = Utils.castView(view, R.id.sBtn_save, "field 'sBtnSave'", Button.class);
    saveButtonView = view;
    // The debouncing listener filters out clicks that arrive in quick succession before forwarding
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BindAlipayActivity target = this.target;
    // A null target means unbind already ran. Clearing target first is what makes a second call
    // fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.edtName = null;
    target.edtAccount = null;
    target.sBtnSave = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
