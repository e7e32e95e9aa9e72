/*
 * Connects the nine view fields of ProfitParticularsNewActivity to their views by id, and clears
 * them later. Each lookup uses Butterknife's required lookup, which fails with an error naming the
 * field when the id is missing or the view has another type. unbind can run only once, because it
 * drops the target reference before setting every field to null.
 */
package com.bridenia.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.bridenia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import common.widget.MultipleStatusView;
import common.widget.TopBar;
import common.widget.xrecyclerview.XRecyclerView;

public class ProfitParticularsNewActivity_ViewBinding implements Unbinder {
    private ProfitParticularsNewActivity target;

    @UiThread
    public ProfitParticularsNewActivity_ViewBinding(ProfitParticularsNewActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProfitParticularsNewActivity_ViewBinding(ProfitParticularsNewActivity target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.tvModernProfit = Utils.findRequiredViewAsType(source, R.id.tv_modern_profit, "field 'tvModernProfit'", AppCompatTextView.class);
        target.tvTodayProfit = Utils.findRequiredViewAsType(source, R.id.tv_today_profit, "field 'tvTodayProfit'", AppCompatTextView.class);
        target.tvTotalProfit = Utils.findRequiredViewAsType(source, R.id.tv_total_profit, "field 'tvTotalProfit'", AppCompatTextView.class);
        target.llHeaderItem = Utils.findRequiredViewAsType(source, R.id.ll_header_item, "field 'llHeaderItem'", LinearLayout.class);
        target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", XRecyclerView.class);
        target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
        target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultipleStatusView.class);
        target.stvTime = Utils.findRequiredViewAsType(source, R.id.stv_time, "field 'stvTime'", SuperTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfitParticularsNewActivity target = this.target;
        // The target reference serves as the bound flag, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, the case that finishAllRefreshState and
        // showEmptyIfNoRows guard against with their srf and msv checks.
        target.topbar = null;
        target.tvModernProfit = null;
        target.tvTodayProfit = null;
        target.tvTotalProfit = null;
        target.llHeaderItem = null;
        target.rcy = null;
        target.srf = null;
        target.msv = null;
        target.stvTime = null;
    }
}
