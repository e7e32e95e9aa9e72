/*
 * Connects the ten view fields of a StoreFragment to views found by id under the given root, and
 * nulls them again on unbind. Each lookup is given a quoted field description, which the lookup
 * uses when reporting a view that is missing or of the wrong type. The target reference marks
 * whether the bindings are still live.
 */
package com.bridenia.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.flyco.tablayout.CommonTabLayout;
import com.bridenia.R;
import com.bridenia.widget.ViewPagerForScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

import common.widget.MultipleStatusView;

public class StoreFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks bindings that have already
   * been cleared.
   */
  private StoreFragment target;

  @UiThread
  public StoreFragment_ViewBinding(StoreFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.edtInputLeft = Utils.findRequiredViewAsType(source, R.id.edt_input_left, "field 'edtInputLeft'", AppCompatEditText.class);
    target.edtInputRight = Utils.findRequiredViewAsType(source, R.id.edt_input_right, "field 'edtInputRight'", AppCompatEditText.class);
    target.stvChoose = Utils.findRequiredViewAsType(source, R.id.stv_choose, "field 'stvChoose'", SuperTextView.class);
    target.consInput = Utils.findRequiredViewAsType(source, R.id.cons_input, "field 'consInput'", ConstraintLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPagerForScrollView.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultipleStatusView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreFragment target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling srf lets StoreFragment.finishAllRefreshState return early after unbind.
    target.tvTitle = null;
    target.edtInputLeft = null;
    target.edtInputRight = null;
    target.stvChoose = null;
    target.consInput = null;
    target.bannerView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.msv = null;
    target.srf = null;
  }
}
