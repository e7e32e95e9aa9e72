/*
 * Connects MyInformationActivity to its layout. The constructor finds each view by id under the
 * given root, assigns it to the activity's fields, and sets a click listener that forwards to
 * onViewClicked for every id listed in that method's annotation. Each clickable view is also kept
 * in a field here so that unbind can detach its listener later. unbind reverses both steps and may
 * run only once per binding.
 */
package com.bridenia.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.bridenia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import common.widget.TopBar;

public class MyInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, after which a null here marks the binding as already released.
   */
  private MyInformationActivity target;

  private View stvHeadView;

  private View stvBindPhoneView;

  private View stvModifyPasswordView;

  private View stvBindAlipayView;

  private View stvWxAuthorView;

  private View stvClearCacheView;

  private View stvVersionView;

  private View tvQuitView;

  private View stvLogoutView;

  private View stvProtocolView;

  private View stvPrivacyPolicyView;

  public MyInformationActivity_ViewBinding(MyInformationActivity target) {
    // Binds against the activity's whole window, so every id must exist somewhere under the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: Utils.findRequiredView throws IllegalStateException naming the field
   * or method when an id is absent from source, so a layout missing any of these ids fails here at
   * bind time. The listeners are DebouncingOnClickListener, which ignores clicks on any debounced
   * view until a reset posted after the first click has run, so a quick double tap reaches
   * onViewClicked once.
   */
  public MyInformationActivity_ViewBinding(final MyInformationActivity target, View source) {
    this.target = target;

    View view;
    // Views with no click handler are found and cast in one step and are not kept here.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    view = Utils.findRequiredView(source, R.id.stv_head, "field 'stvHead' and method 'onViewClicked'");
    target.stvHead = Utils.castView(view, R.id.stv_head, "field 'stvHead'", SuperTextView.class);
    stvHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.stvNickName = Utils.findRequiredViewAsType(source, R.id.stv_nick_name, "field 'stvNickName'", SuperTextView.class);
    target.stvRefererId = Utils.findRequiredViewAsType(source, R.id.stv_referer_id, "field 'stvRefererId'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.stv_bind_phone, "field 'stvBindPhone' and method 'onViewClicked'");
    target.stvBindPhone = Utils.castView(view, R.id.stv_bind_phone, "field 'stvBindPhone'", SuperTextView.class);
    stvBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_modify_password, "field 'stvModifyPassword' and method 'onViewClicked'");
    target.stvModifyPassword = Utils.castView(view, R.id.stv_modify_password, "field 'stvModifyPassword'", SuperTextView.class);
    stvModifyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_bind_alipay, "field 'stvBindAlipay' and method 'onViewClicked'");
    target.stvBindAlipay = Utils.castView(view, R.id.stv_bind_alipay, "field 'stvBindAlipay'", SuperTextView.class);
    stvBindAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_wx_author, "field 'stvWxAuthor' and method 'onViewClicked'");
    target.stvWxAuthor = Utils.castView(view, R.id.stv_wx_author, "field 'stvWxAuthor'", SuperTextView.class);
    stvWxAuthorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.stvTaobaoAuthor = Utils.findRequiredViewAsType(source, R.id.stv_taobao_author, "field 'stvTaobaoAuthor'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.stv_clear_cache, "field 'stvClearCache' and method 'onViewClicked'");
    target.stvClearCache = Utils.castView(view, R.id.stv_clear_cache, "field 'stvClearCache'", SuperTextView.class);
    stvClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_version, "field 'stvVersion' and method 'onViewClicked'");
    target.stvVersion = Utils.castView(view, R.id.stv_version, "field 'stvVersion'", SuperTextView.class);
    stvVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    // tv_quit and the ids after it have no activity field, so only the listener is set and the
    // view is stored here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_quit, "method 'onViewClicked'");
    tvQuitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_logout, "method 'onViewClicked'");
    stvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_protocol, "method 'onViewClicked'");
    stvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_privacy_policy, "method 'onViewClicked'");
    stvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null. The activity's view
   * fields are nulled so it no longer holds the view tree. Each stored clickable view has its
   * listener removed before the reference is dropped, since that listener holds the activity.
   */
  @Override
  public void unbind() {
    MyInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.stvHead = null;
    target.stvNickName = null;
    target.stvRefererId = null;
    target.stvBindPhone = null;
    target.stvModifyPassword = null;
    target.stvBindAlipay = null;
    target.stvWxAuthor = null;
    target.stvTaobaoAuthor = null;
    target.stvClearCache = null;
    target.stvVersion = null;
    target.srf = null;

    stvHeadView.setOnClickListener(null);
    stvHeadView = null;
    stvBindPhoneView.setOnClickListener(null);
    stvBindPhoneView = null;
    stvModifyPasswordView.setOnClickListener(null);
    stvModifyPasswordView = null;
    stvBindAlipayView.setOnClickListener(null);
    stvBindAlipayView = null;
    stvWxAuthorView.setOnClickListener(null);
    stvWxAuthorView = null;
    stvClearCacheView.setOnClickListener(null);
    stvClearCacheView = null;
    stvVersionView.setOnClickListener(null);
    stvVersionView = null;
    tvQuitView.setOnClickListener(null);
    tvQuitView = null;
    stvLogoutView.setOnClickListener(null);
    stvLogoutView = null;
    stvProtocolView.setOnClickListener(null);
    stvProtocolView = null;
    stvPrivacyPolicyView.setOnClickListener(null);
    stvPrivacyPolicyView = null;
  }
}
