/*
 * Binds GoodsOrderListOuterFragment's four view fields from a root view and clears them again on
 * unbind.
 */
package com.bridenia.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.flyco.tablayout.CommonTabLayout;
import com.bridenia.R;
import com.bridenia.widget.CustomViewPager;

import common.widget.TopBar;

public class GoodsOrderListOuterFragment_ViewBinding implements Unbinder {
    private GoodsOrderListOuterFragment target;

    public GoodsOrderListOuterFragment_ViewBinding(GoodsOrderListOuterFragment target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing from source or the view is not of the stated
        // type. The quoted field name goes into that error.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
        target.stvTime = Utils.findRequiredViewAsType(source, R.id.stv_time, "field 'stvTime'", SuperTextView.class);
    }

    @Override
    public void unbind() {
        GoodsOrderListOuterFragment target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.tab = null;
        target.viewPager = null;
        target.stvTime = null;
    }
}
