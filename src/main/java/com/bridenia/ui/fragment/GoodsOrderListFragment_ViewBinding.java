/*
 * Connects GoodsOrderListFragment's three view fields to views in an inflated layout and clears
 * them again later. The constructor looks up each view by id and casts it to the field's type.
 * unbind sets the fields to null so the fragment no longer holds those views.
 */
package com.bridenia.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridenia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import common.widget.MultipleStatusView;
import common.widget.SlideExpandableListView;

public class GoodsOrderListFragment_ViewBinding implements Unbinder {
    private GoodsOrderListFragment target;

    @UiThread
    public GoodsOrderListFragment_ViewBinding(GoodsOrderListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException that names the field if the id is
        // missing from the layout or the view has a different type.
        target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultipleStatusView.class);
        target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
        target.expandListview = Utils.findRequiredViewAsType(source, R.id.expand_listview, "field 'expandListview'", SlideExpandableListView.class);
    }

    @Override
    public void unbind() {
        GoodsOrderListFragment target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.msv = null;
        target.srf = null;
        target.expandListview = null;
    }
}
