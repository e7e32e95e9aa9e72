/*
 * Binds a GoodsCouponFragment's three views from a root view when constructed, and clears them on
 * unbind. The constructor looks up msv, srf and rcy by id and checks each against its widget type.
 * Lookup fails if a view is missing or has the wrong type. unbind nulls the fields and refuses a
 * second call.
 */
package valletor.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valletor.R;

import common.widget.MultipleStatusView;
import common.widget.xrecyclerview.XRecyclerView;

public class GoodsCouponFragment_ViewBinding implements Unbinder {
    private GoodsCouponFragment target;

    public GoodsCouponFragment_ViewBinding(GoodsCouponFragment target, View source) {
        this.target = target;

        target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultipleStatusView.class);
        target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
        target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        GoodsCouponFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.msv = null;
        target.srf = null;
        target.rcy = null;
    }
}
