/*
 * Connects HeadModifyFragmentDialog's three option views to its onViewClicked method and
 * disconnects them on unbind. The dialog's switch then decides the action from the id of the
 * clicked view.
 */
package com.bridenia.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridenia.R;

public class HeadModifyFragmentDialog_ViewBinding implements Unbinder {
    private HeadModifyFragmentDialog target;

    /**
     * Keeps the three clicked views so unbind can remove their listeners without looking them up
     * again.
     */
    private View view7f0702b7;
    private View view7f0702c7;
    private View view7f070295;

    public HeadModifyFragmentDialog_ViewBinding(final HeadModifyFragmentDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.stv_paizhao, "method 'onViewClicked'");
        view7f0702b7 = view;
        // Each view gets a debouncing listener that forwards the click to onViewClicked. The
        // clicked view is passed on, so the dialog can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_xiangce, "method 'onViewClicked'");
        view7f0702c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_cancel, "method 'onViewClicked'");
        view7f070295 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners stops clicks from reaching the dialog after unbinding, and
        // nulling the fields drops the kept views.
        view7f0702b7.setOnClickListener(null);
        view7f0702b7 = null;
        view7f0702c7.setOnClickListener(null);
        view7f0702c7 = null;
        view7f070295.setOnClickListener(null);
        view7f070295 = null;
    }
}
