/*
 * Connects AddSaveCardFragment's annotated view fields and click handler to a layout. The
 * constructor looks up each view by id under source and fails if one is missing or has the wrong
 * type. Taps on four views go to onViewClicked through debouncing listeners. unbind clears the
 * fragment's view fields and detaches those listeners, and it may run only once per instance.
 */
package com.bridenia.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.bridenia.R;

public class AddSaveCardFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private AddSaveCardFragment target;

  /**
   * These clickable views are kept so unbind can remove their listeners. The two Alipay ones have
   * no field in the fragment, so these are their only references.
   */
  private View tvModifyCardView;
  private View tvAddSaveCardView;
  private View tvAddSaveAlipayView;
  private View tvModifyAlipayView;

  @UiThread
  public AddSaveCardFragment_ViewBinding(AddSaveCardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the given class. The
    // quoted text names the field in that error message.
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", AppCompatImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", AppCompatTextView.class);
    target.tvBankType = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tvBankType'", AppCompatTextView.class);
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", AppCompatTextView.class);
    target.stvDraw = Utils.findRequiredViewAsType(source, R.id.stv_draw, "field 'stvDraw'", SuperTextView.class);
    target.tvCardHint = Utils.findRequiredViewAsType(source, R.id.tv_card_hint, "field 'tvCardHint'", AppCompatTextView.class);
    // A clickable view is found first as a plain View and then cast for the field, so the same
    // object is both stored and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_modify_card, "field 'tvModifyCard' and method 'onViewClicked'");
    target.tvModifyCard = Utils.castView(view, R.id.tv_modify_card, "field 'tvModifyCard'", AppCompatTextView.class);
    tvModifyCardView = view;
    // DebouncingOnClickListener ignores more taps until the current one has been handled, so a
    // quick double tap opens one editor, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_save_card, "field 'tvAddSaveCard' and method 'onViewClicked'");
    target.tvAddSaveCard = Utils.castView(view, R.id.tv_add_save_card, "field 'tvAddSaveCard'", AppCompatTextView.class);
    tvAddSaveCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddCard = Utils.findRequiredViewAsType(source, R.id.ll_add_card, "field 'llAddCard'", LinearLayout.class);
    target.llAddAlipay = Utils.findRequiredViewAsType(source, R.id.ll_add_alipay, "field 'llAddAlipay'", LinearLayout.class);
    target.cd_view = Utils.findRequiredViewAsType(source, R.id.cd_view, "field 'cd_view'", CardView.class);
    target.cd_view_alipay = Utils.findRequiredViewAsType(source, R.id.cd_view_alipay, "field 'cd_view_alipay'", CardView.class);
    target.tvNameAlipay = Utils.findRequiredViewAsType(source, R.id.tv_name_alipay, "field 'tvNameAlipay'", AppCompatTextView.class);
    target.tvPhoneNumAlipay = Utils.findRequiredViewAsType(source, R.id.tv_phone_num_alipay, "field 'tvPhoneNumAlipay'", AppCompatTextView.class);
    // tv_add_save_alipay and tv_modify_alipay get only a listener, with no fragment field.
    view = Utils.findRequiredView(source, R.id.tv_add_save_alipay, "method 'onViewClicked'");
    tvAddSaveAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_alipay, "method 'onViewClicked'");
    tvModifyAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSaveCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind call fails at the check above.
    this.target = null;

    // From here on, the fragment's view fields are null. Nothing may touch them until a new
    // binding is made.
    target.ivBank = null;
    target.tvBankName = null;
    target.tvBankType = null;
    target.tvBankNum = null;
    target.stvDraw = null;
    target.tvCardHint = null;
    target.tvModifyCard = null;
    target.rlItem = null;
    target.tvAddSaveCard = null;
    target.llAddCard = null;
    target.llAddAlipay = null;
    target.cd_view = null;
    target.cd_view_alipay = null;
    target.tvNameAlipay = null;
    target.tvPhoneNumAlipay = null;

    // Removing the listeners stops the views from holding the binding, and through it the
    // fragment.
    tvModifyCardView.setOnClickListener(null);
    tvModifyCardView = null;
    tvAddSaveCardView.setOnClickListener(null);
    tvAddSaveCardView = null;
    tvAddSaveAlipayView.setOnClickListener(null);
    tvAddSaveAlipayView = null;
    tvModifyAlipayView.setOnClickListener(null);
    tvModifyAlipayView = null;
  }
}
