/*
 * Fills the profit screen's view fields on the activity from its layout and clears them again. The
 * one-argument constructor takes the window's decor view as the root, and the two-argument one
 * looks up each id under source. unbind must run at most once per instance, after which the
 * target's view fields are null.
 */
package valletor.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valletor.R;

import common.widget.MultipleStatusView;
import common.widget.TopBar;
import common.widget.xrecyclerview.XRecyclerView;

public class YgProfitParticularsActivity_ViewBinding implements Unbinder {
  private YgProfitParticularsActivity target;

  public YgProfitParticularsActivity_ViewBinding(YgProfitParticularsActivity target) {
    // The decor view is the window's root, so every id set by the activity's content view can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public YgProfitParticularsActivity_ViewBinding(YgProfitParticularsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has another class, with the
    // quoted field name in the message.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", XRecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultipleStatusView.class);
    target.tvModernProfit = Utils.findRequiredViewAsType(source, R.id.tv_modern_profit, "field 'tvModernProfit'", AppCompatTextView.class);
    target.tvTodayProfit = Utils.findRequiredViewAsType(source, R.id.tv_today_profit, "field 'tvTodayProfit'", AppCompatTextView.class);
    target.llHeaderItem = Utils.findRequiredViewAsType(source, R.id.ll_header_item, "field 'llHeaderItem'", LinearLayout.class);
    target.tvTotalProfit = Utils.findRequiredViewAsType(source, R.id.tv_total_profit, "field 'tvTotalProfit'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    YgProfitParticularsActivity target = this.target;
    // target is nulled before the fields, so a second unbind finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference stops the activity from holding views after unbinding; code touching
    // these fields afterwards gets null.
    target.topbar = null;
    target.rcy = null;
    target.srf = null;
    target.msv = null;
    target.tvModernProfit = null;
    target.tvTodayProfit = null;
    target.llHeaderItem = null;
    target.tvTotalProfit = null;
  }
}
