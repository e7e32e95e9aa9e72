/*
 * Sets CollectionAccountActivity's thirteen view fields from a root view and sends clicks on the
 * bank selector and the submit button to onViewClicked. Those two views are also kept in fields of
 * this class, so unbind can remove their listeners after the activity's references are cleared.
 * unbind may run only once.
 */
package com.bridenia.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.bridenia.R;

import common.widget.TopBar;

public class CollectionAccountActivity_ViewBinding implements Unbinder {
  private CollectionAccountActivity target;

  /**
   * Kept here because the activity's own field is nulled in unbind, yet this view's listener still
   * has to be removed afterwards.
   */
  private View stvSelectOpenView;

  private View tvModifyAccountView;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * layout.
   */
  public CollectionAccountActivity_ViewBinding(CollectionAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectionAccountActivity_ViewBinding(final CollectionAccountActivity target, View source
  ) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tvBankText = Utils.findRequiredViewAsType(source, R.id.tv_bank_text, "field 'tvBankText'", AppCompatTextView.class);
    target.etInputBank = Utils.findRequiredViewAsType(source, R.id.et_input_bank, "field 'etInputBank'", AppCompatEditText.class);
    target.tvNameText = Utils.findRequiredViewAsType(source, R.id.tv_name_text, "field 'tvNameText'", AppCompatTextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", AppCompatTextView.class);
    View view;
    // Found first as a plain View, so the same reference serves both the cast into the field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.stv_select_open, "field 'stvSelectOpen' and method 'onViewClicked'");
    target.stvSelectOpen = Utils.castView(view, R.id.stv_select_open, "field 'stvSelectOpen'", SuperTextView.class);
    stvSelectOpenView = view;
    // The debouncing listener ignores a tap that follows another too quickly, so a double tap on
    // either view is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOpenAddress = Utils.findRequiredViewAsType(source, R.id.tv_open_address, "field 'tvOpenAddress'", AppCompatTextView.class);
    target.etOpenAddress = Utils.findRequiredViewAsType(source, R.id.et_open_address, "field 'etOpenAddress'", AppCompatEditText.class);
    target.tvBankWebsite = Utils.findRequiredViewAsType(source, R.id.tv_bank_website, "field 'tvBankWebsite'", AppCompatTextView.class);
    target.etBankWebsite = Utils.findRequiredViewAsType(source, R.id.et_bank_website, "field 'etBankWebsite'", AppCompatEditText.class);
    target.tvObligatePhone = Utils.findRequiredViewAsType(source, R.id.tv_obligate_phone, "field 'tvObligatePhone'", AppCompatTextView.class);
    target.etObligatePhone = Utils.findRequiredViewAsType(source, R.id.et_obligate_phone, "field 'etObligatePhone'", AppCompatEditText.class);
    // The submit button is wired the same way as the bank selector, and both share the single
    // onViewClicked switch.
    view = Utils.findRequiredView(source, R.id.tv_modify_account, "field 'tvModifyAccount' and method 'onViewClicked'");
    target.tvModifyAccount = Utils.castView(view, R.id.tv_modify_account, "field 'tvModifyAccount'", AppCompatTextView.class);
    tvModifyAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectionAccountActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tvBankText = null;
    target.etInputBank = null;
    target.tvNameText = null;
    target.tv_user_name = null;
    target.stvSelectOpen = null;
    target.tvOpenAddress = null;
    target.etOpenAddress = null;
    target.tvBankWebsite = null;
    target.etBankWebsite = null;
    target.tvObligatePhone = null;
    target.etObligatePhone = null;
    target.tvModifyAccount = null;

    // Listeners are removed because each one holds the activity as target; leaving them would keep
    // the views pointing into the activity after unbind.
    stvSelectOpenView.setOnClickListener(null);
    stvSelectOpenView = null;
    tvModifyAccountView.setOnClickListener(null);
    tvModifyAccountView = null;
  }
}
