/*
 * Fills rcy, srf and msv of YaoJinRankingFragment from the source view by id, and each must exist
 * there with the right type. unbind sets them back to null and throws if it is called a second
 * time.
 */
package valletor.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valletor.R;

import common.widget.MultipleStatusView;

public class YaoJinRankingFragment_ViewBinding implements Unbinder {
  private YaoJinRankingFragment target;

  public YaoJinRankingFragment_ViewBinding(YaoJinRankingFragment target, View source) {
    this.target = target;

    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    YaoJinRankingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy = null;
    target.srf = null;
    target.msv = null;
  }
}
