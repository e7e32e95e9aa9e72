/*
 * Binds seven views from the inflated layout onto GoodsYaoJinFragment's fields through
 * ButterKnife's findRequiredViewAsType, which throws when an id is missing or the view has another
 * type. unbind nulls every bound field and the stored target. The constructor needs the fragment's
 * view to exist already, and unbind may run only once per binding.
 */
package valletor.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valletor.R;

import common.widget.MultipleStatusView;
import common.widget.xrecyclerview.XRecyclerView;

public class GoodsYaoJinFragment_ViewBinding implements Unbinder {
  private GoodsYaoJinFragment target;

  public GoodsYaoJinFragment_ViewBinding(GoodsYaoJinFragment target, View source) {
    this.target = target;

    // The string names the field only for the error message thrown when R.id.msv is not found in
    // source.
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultipleStatusView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", XRecyclerView.class);
    target.tvWaitSettlement = Utils.findRequiredViewAsType(source, R.id.tv_wait_settlement, "field 'tvWaitSettlement'", AppCompatTextView.class);
    target.tvFinishSettlement = Utils.findRequiredViewAsType(source, R.id.tv_finish_settlement, "field 'tvFinishSettlement'", AppCompatTextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", AppCompatTextView.class);
    target.ll_header_item = Utils.findRequiredViewAsType(source, R.id.ll_header_item, "field 'll_header_item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsYaoJinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so a second unbind call fails the null check
    // above instead of touching the fragment again.
    this.target = null;

    target.msv = null;
    target.srf = null;
    target.rcy = null;
    target.tvWaitSettlement = null;
    target.tvFinishSettlement = null;
    target.tvCancel = null;
    target.ll_header_item = null;
  }
}
