/*
 * Binds the four DepositRecordActivity fields marked with @BindView by looking up their ids in a
 * view tree, and clears them again on unbind. The one-argument constructor uses the window's decor
 * view as that tree. findRequiredViewAsType throws if an id is missing or its view has another
 * type.
 */
package com.bridenia.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridenia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import common.widget.MultipleStatusView;
import common.widget.TopBar;

public class DepositRecordActivity_ViewBinding implements Unbinder {
    /**
     * Set while bindings are live; set to null by unbind, which marks them as cleared.
     */
    private DepositRecordActivity target;

    public DepositRecordActivity_ViewBinding(DepositRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DepositRecordActivity_ViewBinding(DepositRecordActivity target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultipleStatusView.class);
        target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DepositRecordActivity target = this.target;
        // A second unbind finds target null and throws, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.rv = null;
        target.msv = null;
        target.srf = null;
    }
}
