/*
 * Connects CenterFragment's annotated fields to views in the inflated layout and sends their
 * clicks to onViewClicked. The constructor looks up each id and casts the view. A missing view, or
 * one of the wrong type, fails with a message naming the field. It also keeps its own reference to
 * every view that gets a listener. unbind nulls the fragment's fields, then detaches the listeners
 * through those references; it may run only once.
 */
package com.bridenia.ui.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.bridenia.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CenterFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once it is null the bindings count as cleared and a second unbind throws.
   */
  private CenterFragment target;

  /**
   * One reference per view given a click listener. These are kept so unbind can still reach the
   * views after the fragment's own fields have been nulled.
   */
  private View ivUserHeardClick;
  private View myYeClick;
  private View buyVipClick;
  private View tvHostClick;
  private View mySpreadClick;
  private View tvFoodClick;
  private View myCardClick;
  private View tvPostClick;
  private View tvCenterClick;
  private View tvServiceClick;
  private View tvExitLoginClick;
  private View myJcClick;

  public CenterFragment_ViewBinding(final CenterFragment target, View source) {
    this.target = target;

    View view;
    // Views that only display text are looked up and cast in one step and get no listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvVipGrade = Utils.findRequiredViewAsType(source, R.id.tv_vip_grade, "field 'tvVipGrade'", AppCompatTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", AppCompatTextView.class);
    // For clickable views, lookup and cast are separate so the untyped view can be kept and given
    // a listener; the description string is what the exception shows if the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_user_heard, "field 'ivUserHeard' and method 'onViewClicked'");
    target.ivUserHeard = Utils.castView(view, R.id.iv_user_heard, "field 'ivUserHeard'", RoundedImageView.class);
    ivUserHeardClick = view;
    // The debouncing listener suppresses repeat clicks that arrive before it re-enables itself, so
    // a burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same method with the clicked view, and that method
        // switches on the id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ye, "field 'myYe' and method 'onViewClicked'");
    target.myYe = Utils.castView(view, R.id.my_ye, "field 'myYe'", SuperTextView.class);
    myYeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_vip, "field 'buyVip' and method 'onViewClicked'");
    target.buyVip = Utils.castView(view, R.id.buy_vip, "field 'buyVip'", SuperTextView.class);
    buyVipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_host, "field 'tvHost' and method 'onViewClicked'");
    target.tvHost = Utils.castView(view, R.id.tv_host, "field 'tvHost'", SuperTextView.class);
    tvHostClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_spread, "field 'mySpread' and method 'onViewClicked'");
    target.mySpread = Utils.castView(view, R.id.my_spread, "field 'mySpread'", SuperTextView.class);
    mySpreadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_food, "field 'tvFood' and method 'onViewClicked'");
    target.tvFood = Utils.castView(view, R.id.tv_food, "field 'tvFood'", SuperTextView.class);
    tvFoodClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_card, "field 'myCard' and method 'onViewClicked'");
    target.myCard = Utils.castView(view, R.id.my_card, "field 'myCard'", SuperTextView.class);
    myCardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onViewClicked'");
    target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", SuperTextView.class);
    tvPostClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_center, "field 'tvCenter' and method 'onViewClicked'");
    target.tvCenter = Utils.castView(view, R.id.tv_center, "field 'tvCenter'", SuperTextView.class);
    tvCenterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", SuperTextView.class);
    tvServiceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit_login, "field 'tvExitLogin' and method 'onViewClicked'");
    target.tvExitLogin = Utils.castView(view, R.id.tv_exit_login, "field 'tvExitLogin'", SuperTextView.class);
    tvExitLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // my_jc is bound last but belongs to the same click set; its field keeps the underscore name
    // used in the fragment.
    view = Utils.findRequiredView(source, R.id.my_jc, "field 'my_jc' and method 'onViewClicked'");
    target.my_jc = Utils.castView(view, R.id.my_jc, "field 'my_jc'", SuperTextView.class);
    myJcClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the rest of the method can still
    // reach the fragment.
    CenterFragment target = this.target;
    // The field is nulled on the next line, so any call after the first lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's references to every view from this layout; after this the fragment's
    // view fields read as null.
    target.tvName = null;
    target.tvVipGrade = null;
    target.tvPhone = null;
    target.ivUserHeard = null;
    target.myYe = null;
    target.buyVip = null;
    target.tvHost = null;
    target.mySpread = null;
    target.tvFood = null;
    target.myCard = null;
    target.tvPost = null;
    target.tvCenter = null;
    target.tvService = null;
    target.tvExitLogin = null;
    target.my_jc = null;

    // Listeners are removed through the stored references, because the fragment fields that
    // pointed at the same views are already null.
    ivUserHeardClick.setOnClickListener(null);
    ivUserHeardClick = null;
    myYeClick.setOnClickListener(null);
    myYeClick = null;
    buyVipClick.setOnClickListener(null);
    buyVipClick = null;
    tvHostClick.setOnClickListener(null);
    tvHostClick = null;
    mySpreadClick.setOnClickListener(null);
    mySpreadClick = null;
    tvFoodClick.setOnClickListener(null);
    tvFoodClick = null;
    myCardClick.setOnClickListener(null);
    myCardClick = null;
    tvPostClick.setOnClickListener(null);
    tvPostClick = null;
    tvCenterClick.setOnClickListener(null);
    tvCenterClick = null;
    tvServiceClick.setOnClickListener(null);
    tvServiceClick = null;
    tvExitLoginClick.setOnClickListener(null);
    tvExitLoginClick = null;
    myJcClick.setOnClickListener(null);
    myJcClick = null;
  }
}
