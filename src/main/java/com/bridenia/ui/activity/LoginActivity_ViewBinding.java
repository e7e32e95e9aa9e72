/*
 * Connects a LoginActivity to its layout. It looks up each required view by id, stores most of
 * them in the activity's fields, and sends clicks from five views to the activity's single
 * onViewClicked(View) handler. The views that carry listeners are also kept here, because unbind()
 * must detach those listeners after clearing the activity's fields. unbind() may run only once per
 * binding, and afterwards the activity's view fields are null.
 */
package com.bridenia.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.bridenia.R;
import com.bridenia.widget.ClearEditText;

import common.widget.TopBar;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind(). Null afterwards marks the binding as already cleared.
     */
    private LoginActivity target;
    /**
     * Each of these five views gets a click listener, so unbind() needs them to remove it.
     * ll_logo_code and iv_taoBao have no activity field, so these references are the only handles
     * to them.
     */
    private View tvLoginView;
    private View tvForgetPsdView;
    private View registerView;
    private View llLogoCodeView;
    private View ivTaoBaoView;

    /**
     * Uses the window's decor view as the search root, so every id looked up below must be in the
     * activity's content hierarchy.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is of another type. The
        // quoted text names the field in that error.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
        target.etLogov = Utils.findRequiredViewAsType(source, R.id.et_logov, "field 'etLogov'", ClearEditText.class);
        target.ivLogoCode = Utils.findRequiredViewAsType(source, R.id.iv_logo_code, "field 'ivLogoCode'", ImageView.class);
        target.etLoginPsd = Utils.findRequiredViewAsType(source, R.id.et_login_psd, "field 'etLoginPsd'", ClearEditText.class);
        View tvLogin = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(tvLogin, R.id.tv_login, "field 'tvLogin'", SuperTextView.class);
        tvLoginView = tvLogin;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not
        // reach onViewClicked twice.
        tvLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View tv_forget_psd = Utils.findRequiredView(source, R.id.tv_forget_psd, "field 'tv_forget_psd' and method 'onViewClicked'");
        target.tv_forget_psd = Utils.castView(tv_forget_psd, R.id.tv_forget_psd, "field 'tv_forget_psd'", AppCompatTextView.class);
        tvForgetPsdView = tv_forget_psd;
        tv_forget_psd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View register = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onViewClicked'");
        target.register = Utils.castView(register, R.id.register, "field 'register'", AppCompatTextView.class);
        registerView = register;
        register.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound only for its click. No activity field receives this view.
        View findRequiredView = Utils.findRequiredView(source, R.id.ll_logo_code, "method 'onViewClicked'");
        llLogoCodeView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(source, R.id.iv_taoBao, "method 'onViewClicked'");
        ivTaoBaoView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind() lands here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.etPhone = null;
        target.etLogov = null;
        target.ivLogoCode = null;
        target.etLoginPsd = null;
        target.tvLogin = null;
        target.tv_forget_psd = null;
        target.register = null;

        // The listeners are cleared so these views stop holding the anonymous listeners, which
        // capture the activity.
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        tvForgetPsdView.setOnClickListener(null);
        tvForgetPsdView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        llLogoCodeView.setOnClickListener(null);
        llLogoCodeView = null;
        ivTaoBaoView.setOnClickListener(null);
        ivTaoBaoView = null;
    }
}
