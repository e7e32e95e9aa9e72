/*
 * Connects FilterGoodsActivity to its layout. The constructor stores thirteen views in the
 * activity's fields and routes taps on stv_choose, the pay button and the back icon to
 * onViewClicked, which switches on the view id. The three clickable views are kept here so unbind
 * can remove their listeners after clearing the fields. unbind may run only once.
 */
package com.bridenia.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.bridenia.R;
import com.zhpan.bannerview.BannerViewPager;

public class FilterGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private FilterGoodsActivity target;

  /**
   * One reference per clickable view, held only so unbind can detach its listener.
   */
  private View view7f070298;

  private View view7f070250;

  private View view7f07012d;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   */
  @UiThread
  public FilterGoodsActivity_ViewBinding(FilterGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterGoodsActivity_ViewBinding(final FilterGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.edtInputLeft = Utils.findRequiredViewAsType(source, R.id.edt_input_left, "field 'edtInputLeft'", AppCompatEditText.class);
    target.edtInputRight = Utils.findRequiredViewAsType(source, R.id.edt_input_right, "field 'edtInputRight'", AppCompatEditText.class);
    // A missing id, or a view of another type, throws at bind time with this description in the
    // message instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.stv_choose, "field 'stvChoose' and method 'onViewClicked'");
    target.stvChoose = Utils.castView(view, R.id.stv_choose, "field 'stvChoose'", SuperTextView.class);
    view7f070298 = view;
    // The debouncing listener drops taps that arrive before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.consInput = Utils.findRequiredViewAsType(source, R.id.cons_input, "field 'consInput'", ConstraintLayout.class);
    target.ivGouxuan = Utils.findRequiredViewAsType(source, R.id.iv_gouxuan, "field 'ivGouxuan'", AppCompatImageView.class);
    target.tvGoodsPayDes = Utils.findRequiredViewAsType(source, R.id.tv_goods_pay_des, "field 'tvGoodsPayDes'", AppCompatTextView.class);
    target.tvGoodsPayMoneyLabel = Utils.findRequiredViewAsType(source, R.id.tv_goods_pay_money_label, "field 'tvGoodsPayMoneyLabel'", AppCompatTextView.class);
    target.tvGoodsPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_pay_money, "field 'tvGoodsPayMoney'", AppCompatTextView.class);
    target.tvGoodsOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_original_price, "field 'tvGoodsOriginalPrice'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.sBtn_pay, "field 'sBtnPay' and method 'onViewClicked'");
    target.sBtnPay = Utils.castView(view, R.id.sBtn_pay, "field 'sBtnPay'", SuperButton.class);
    view7f070250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerViewPager.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The back icon has no field in the activity, so only its click is bound and unbind has no
    // field to clear for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f07012d = view;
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
    FilterGoodsActivity target = this.target;
    // Clearing target before anything else means a second call fails here rather than touching
    // listeners that were already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtInputLeft = null;
    target.edtInputRight = null;
    target.stvChoose = null;
    target.consInput = null;
    target.ivGouxuan = null;
    target.tvGoodsPayDes = null;
    target.tvGoodsPayMoneyLabel = null;
    target.tvGoodsPayMoney = null;
    target.tvGoodsOriginalPrice = null;
    target.sBtnPay = null;
    target.bannerView = null;
    target.viewPager = null;

    view7f070298.setOnClickListener(null);
    view7f070298 = null;
    view7f070250.setOnClickListener(null);
    view7f070250 = null;
    view7f07012d.setOnClickListener(null);
    view7f07012d = null;
  }
}
