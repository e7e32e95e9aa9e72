/*
 * Connects AutonymApproveActivity's annotated fields to the views in its layout and sends their
 * clicks to onViewClicked. The constructor looks up each view by id under the given root and casts
 * it to the field's type. For each of the seven clickable views it keeps a reference and attaches
 * a click listener that forwards the view to onViewClicked. unbind undoes all of it: it clears
 * every field and detaches every listener, and calling it a second time throws.
 */
package com.bridenia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.bridenia.R;
import com.bridenia.widget.ClearEditText;

import common.widget.TopBar;

public class AutonymApproveActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind so that a second unbind call can be detected.
   */
  private AutonymApproveActivity target;

  /**
   * Views that got a click listener, kept so that unbind can detach each one.
   */
  private View stvUploadFrontView;
  private View stvUploadVersoView;
  private View ivRefreshCodeView;
  private View llLogoCodeView;
  private View stvSaveView;
  private View ivFrontImgView;
  private View ivVersoImgView;

  @UiThread
  public AutonymApproveActivity_ViewBinding(AutonymApproveActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutonymApproveActivity_ViewBinding(final AutonymApproveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type. The
    // description string names the field in that error.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.etForgotName = Utils.findRequiredViewAsType(source, R.id.et_forgot_name, "field 'etForgotName'", ClearEditText.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", ClearEditText.class);
    target.tvIfDepositCards = Utils.findRequiredViewAsType(source, R.id.tv_if_deposit_cards, "field 'tvIfDepositCards'", AppCompatTextView.class);
    // For clickable views the lookup and the cast are separate steps, so the raw view can be
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.stv_upload_front, "field 'stvUploadFront' and method 'onViewClicked'");
    target.stvUploadFront = Utils.castView(view, R.id.stv_upload_front, "field 'stvUploadFront'", SuperTextView.class);
    stvUploadFrontView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a rapid
    // double tap reaches onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_upload_verso, "field 'stvUploadVerso' and method 'onViewClicked'");
    target.stvUploadVerso = Utils.castView(view, R.id.stv_upload_verso, "field 'stvUploadVerso'", SuperTextView.class);
    stvUploadVersoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone field is bound but gets no listener, because it is not among onViewClicked's ids.
    target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'etInputPhone'", ClearEditText.class);
    target.etLogov = Utils.findRequiredViewAsType(source, R.id.et_logov, "field 'etLogov'", ClearEditText.class);
    target.ivLogoCode = Utils.findRequiredViewAsType(source, R.id.iv_logo_code, "field 'ivLogoCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh_code, "field 'ivRefreshCode' and method 'onViewClicked'");
    target.ivRefreshCode = Utils.castView(view, R.id.iv_refresh_code, "field 'ivRefreshCode'", ImageView.class);
    ivRefreshCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logo_code, "field 'llLogoCode' and method 'onViewClicked'");
    target.llLogoCode = Utils.castView(view, R.id.ll_logo_code, "field 'llLogoCode'", LinearLayout.class);
    llLogoCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLoginPsd = Utils.findRequiredViewAsType(source, R.id.et_login_psd, "field 'etLoginPsd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.stv_save, "field 'stvSave' and method 'onViewClicked'");
    target.stvSave = Utils.castView(view, R.id.stv_save, "field 'stvSave'", SuperTextView.class);
    stvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two preview images are clickable too; onViewClicked opens them in the gallery once their
    // rotated files exist.
    view = Utils.findRequiredView(source, R.id.iv_front_img, "field 'iv_front_img' and method 'onViewClicked'");
    target.iv_front_img = Utils.castView(view, R.id.iv_front_img, "field 'iv_front_img'", AppCompatImageView.class);
    ivFrontImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_verso_img, "field 'iv_verso_img' and method 'onViewClicked'");
    target.iv_verso_img = Utils.castView(view, R.id.iv_verso_img, "field 'iv_verso_img'", AppCompatImageView.class);
    ivVersoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the field to a local and then clearing it makes a repeated unbind throw "Bindings
    // already cleared." instead of clearing things twice.
    AutonymApproveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the activity from holding views after unbind.
    target.topbar = null;
    target.etForgotName = null;
    target.etCardId = null;
    target.tvIfDepositCards = null;
    target.stvUploadFront = null;
    target.stvUploadVerso = null;
    target.etInputPhone = null;
    target.etLogov = null;
    target.ivLogoCode = null;
    target.ivRefreshCode = null;
    target.llLogoCode = null;
    target.etLoginPsd = null;
    target.stvSave = null;
    target.iv_front_img = null;
    target.iv_verso_img = null;

    // Removing the listeners drops the anonymous listener objects, which hold a reference to the
    // activity.
    stvUploadFrontView.setOnClickListener(null);
    stvUploadFrontView = null;
    stvUploadVersoView.setOnClickListener(null);
    stvUploadVersoView = null;
    ivRefreshCodeView.setOnClickListener(null);
    ivRefreshCodeView = null;
    llLogoCodeView.setOnClickListener(null);
    llLogoCodeView = null;
    stvSaveView.setOnClickListener(null);
    stvSaveView = null;
    ivFrontImgView.setOnClickListener(null);
    ivFrontImgView = null;
    ivVersoImgView.setOnClickListener(null);
    ivVersoImgView = null;
  }
}
