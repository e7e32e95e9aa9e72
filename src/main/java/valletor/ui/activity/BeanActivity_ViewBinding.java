/*
 * Binds the four views that BeanActivity declares with @BindView. The constructor looks up each id
 * under a root view, casts the view to the field's declared type and stores it in the activity;
 * unbind clears those fields again.
 */
package valletor.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.valletor.R;

import common.widget.TopBar;

public class BeanActivity_ViewBinding implements Unbinder {
  private BeanActivity target;

  public BeanActivity_ViewBinding(BeanActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BeanActivity_ViewBinding(BeanActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tvCurrentBean = Utils.findRequiredViewAsType(source, R.id.tv_current_bean, "field 'tvCurrentBean'", AppCompatTextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BeanActivity target = this.target;
    // A second unbind finds target null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tvCurrentBean = null;
    target.tab = null;
    target.viewPager = null;
  }
}
