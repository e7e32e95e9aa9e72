/*
 * Binds the status view, refresh layout and recycler view onto HistoryCouponFragment's fields
 * through ButterKnife and clears them again in unbind. findRequiredViewAsType throws when an id is
 * missing or has another type. Because the target is nulled before the fields, a second unbind
 * call throws IllegalStateException.
 */
package valletor.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valletor.R;

import common.widget.MultipleStatusView;
import common.widget.xrecyclerview.XRecyclerView;

public class HistoryCouponFragment_ViewBinding implements Unbinder {
  private HistoryCouponFragment target;

  public HistoryCouponFragment_ViewBinding(HistoryCouponFragment target, View source) {
    this.target = target;

    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultipleStatusView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    HistoryCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msv = null;
    target.srf = null;
    target.rcy = null;
  }
}
