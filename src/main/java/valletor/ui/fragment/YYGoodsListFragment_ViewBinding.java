/*
 * Connects YYGoodsListFragment to the views inside the source view, which here is the inflated
 * list header. It fills the banner, tab and panel text fields by id, and it routes clicks on
 * rl_left, rl_center and rl_right to onViewClicked. unbind undoes both and may be called only
 * once.
 */
package valletor.ui.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.valletor.R;
import com.zhpan.bannerview.BannerViewPager;

public class YYGoodsListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private YYGoodsListFragment target;

  /**
   * Kept only so that unbind can remove this panel's click listener; the same holds for the two
   * fields below.
   */
  private View rlLeftView;

  private View rlCenterView;

  private View rlRightView;

  public YYGoodsListFragment_ViewBinding(final YYGoodsListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view has another type, and names the field in the message.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerViewPager.class);
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", AppCompatTextView.class);
    target.tvLeftTips = Utils.findRequiredViewAsType(source, R.id.tv_left_tips, "field 'tvLeftTips'", AppCompatTextView.class);
    target.tvLeftContent = Utils.findRequiredViewAsType(source, R.id.tv_left_content, "field 'tvLeftContent'", AppCompatTextView.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", AppCompatTextView.class);
    target.tvCenterTips = Utils.findRequiredViewAsType(source, R.id.tv_center_tips, "field 'tvCenterTips'", AppCompatTextView.class);
    target.tvCenterContent = Utils.findRequiredViewAsType(source, R.id.tv_center_content, "field 'tvCenterContent'", AppCompatTextView.class);
    target.tvR2ightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvR2ightTitle'", AppCompatTextView.class);
    target.tvR2ightTips = Utils.findRequiredViewAsType(source, R.id.tv_right_tips, "field 'tvR2ightTips'", AppCompatTextView.class);
    target.tvR2ightContent = Utils.findRequiredViewAsType(source, R.id.tv_right_content, "field 'tvR2ightContent'", AppCompatTextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a double
    // tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_center, "method 'onViewClicked'");
    rlCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right, "method 'onViewClicked'");
    rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YYGoodsListFragment target = this.target;
    // A second call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
    target.tvLeftTitle = null;
    target.tvLeftTips = null;
    target.tvLeftContent = null;
    target.tvCenterTitle = null;
    target.tvCenterTips = null;
    target.tvCenterContent = null;
    target.tvR2ightTitle = null;
    target.tvR2ightTips = null;
    target.tvR2ightContent = null;
    target.tabLayout = null;

    // Removes the listeners so the panels no longer reach the fragment through them.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    rlCenterView.setOnClickListener(null);
    rlCenterView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
  }
}
