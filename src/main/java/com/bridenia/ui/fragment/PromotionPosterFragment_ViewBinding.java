/*
 * Connects the four view fields of `PromotionPosterFragment` to views in its inflated layout, and
 * later clears them. The constructor looks each view up by id and casts it;
 * `findRequiredViewAsType` throws if a view is missing. `unbind` nulls the fields and the stored
 * target, so a second `unbind` fails.
 */
package com.bridenia.ui.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridenia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

import common.widget.MultipleStatusView;

public class PromotionPosterFragment_ViewBinding implements Unbinder {
  /**
   * Held until `unbind`; null means the bindings were already cleared.
   */
  private PromotionPosterFragment target;

  public PromotionPosterFragment_ViewBinding(PromotionPosterFragment target, View source) {
    this.target = target;

    target.mBannerViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerViewPager'", BannerViewPager.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultipleStatusView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PromotionPosterFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerViewPager = null;
    target.msv = null;
    target.srf = null;
    target.tv_tips = null;
  }
}
