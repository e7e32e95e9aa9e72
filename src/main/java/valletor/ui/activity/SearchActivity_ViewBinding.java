/*
 * Binds SearchActivity's eight view fields by ID and nulls them all in unbind: the top-bar icons
 * and layout, the tabs, the grid, the status view, the refresh layout and the search field. The
 * single-argument constructor looks them up in the window's decor view, so the content view must
 * be set first. Each lookup throws when its ID is absent or the view has another type, so the
 * layout and the fields have to stay in step.
 */
package valletor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valletor.R;

import common.widget.MultipleStatusView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", AppCompatImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultipleStatusView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.edtGood = Utils.findRequiredViewAsType(source, R.id.edt_good, "field 'edtGood'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // This guard makes unbind one-shot: a repeated call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMessage = null;
    target.ivSearch = null;
    target.rlTopBar = null;
    target.tabLayout = null;
    target.rv = null;
    target.msv = null;
    target.srf = null;
    target.edtGood = null;
  }
}
