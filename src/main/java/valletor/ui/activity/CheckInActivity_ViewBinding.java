/*
 * Wires CheckInActivity's @BindView fields and its @OnClick handler to the inflated layout. The
 * constructor looks up each id under the root view, casts the view to the field's declared type
 * and stores it. The two clickable views also get listeners that forward clicks to onViewClicked.
 * The binding keeps its own references to those two views so that unbind can remove their
 * listeners after nulling the activity's fields. unbind may run only once.
 */
package valletor.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.valletor.R;

import common.widget.TopBar;

public class CheckInActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private CheckInActivity target;

  /**
   * Kept only so unbind can detach the click listener from the check-in button.
   */
  private View sbtnCheckInView;
  /**
   * The bean link has no field in the activity, so this is the only reference the binding holds
   * for clearing its listener.
   */
  private View tvCurrentBeanLookView;

  public CheckInActivity_ViewBinding(CheckInActivity target) {
    // Uses the window's decor view as the search root, which works only after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public CheckInActivity_ViewBinding(final CheckInActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a lookup and a listener, first the button and then the
    // bean link.
    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tvCheckInDay = Utils.findRequiredViewAsType(source, R.id.tv_checkIn_day, "field 'tvCheckInDay'", AppCompatTextView.class);
    target.tvCheckInDayTips = Utils.findRequiredViewAsType(source, R.id.tv_checkIn_day_tips, "field 'tvCheckInDayTips'", AppCompatTextView.class);
    target.tvLiubianxing1 = Utils.findRequiredViewAsType(source, R.id.tv_liubianxing1, "field 'tvLiubianxing1'", AppCompatTextView.class);
    target.ivHengxian1 = Utils.findRequiredViewAsType(source, R.id.iv_hengxian1, "field 'ivHengxian1'", AppCompatImageView.class);
    target.tvLiubianxing2 = Utils.findRequiredViewAsType(source, R.id.tv_liubianxing2, "field 'tvLiubianxing2'", AppCompatTextView.class);
    target.ivHengxian2 = Utils.findRequiredViewAsType(source, R.id.iv_hengxian2, "field 'ivHengxian2'", AppCompatImageView.class);
    target.tvLiubianxing3 = Utils.findRequiredViewAsType(source, R.id.tv_liubianxing3, "field 'tvLiubianxing3'", AppCompatTextView.class);
    target.ivHengxian3 = Utils.findRequiredViewAsType(source, R.id.iv_hengxian3, "field 'ivHengxian3'", AppCompatImageView.class);
    target.tvLiubianxing4 = Utils.findRequiredViewAsType(source, R.id.tv_liubianxing4, "field 'tvLiubianxing4'", AppCompatTextView.class);
    target.ivHengxian4 = Utils.findRequiredViewAsType(source, R.id.iv_hengxian4, "field 'ivHengxian4'", AppCompatImageView.class);
    target.tvLiubianxing5 = Utils.findRequiredViewAsType(source, R.id.tv_liubianxing5, "field 'tvLiubianxing5'", AppCompatTextView.class);
    target.ivHengxian5 = Utils.findRequiredViewAsType(source, R.id.iv_hengxian5, "field 'ivHengxian5'", AppCompatImageView.class);
    target.tvLiubianxing6 = Utils.findRequiredViewAsType(source, R.id.tv_liubianxing6, "field 'tvLiubianxing6'", AppCompatTextView.class);
    target.ivHengxian6 = Utils.findRequiredViewAsType(source, R.id.iv_hengxian6, "field 'ivHengxian6'", AppCompatImageView.class);
    target.tvLiubianxing7 = Utils.findRequiredViewAsType(source, R.id.tv_liubianxing7, "field 'tvLiubianxing7'", AppCompatTextView.class);
    // The check-in button is both a field and a click target, so it is found as a plain View
    // first. castView then checks its type for the field, while the uncast View is kept for the
    // listener.
    view = Utils.findRequiredView(source, R.id.sbtn_checkIn, "field 'sbtnCheckIn' and method 'onViewClicked'");
    target.sbtnCheckIn = Utils.castView(view, R.id.sbtn_checkIn, "field 'sbtnCheckIn'", SuperButton.class);
    sbtnCheckInView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, which limits duplicate check-in
    // requests from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCurrentBean = Utils.findRequiredViewAsType(source, R.id.tv_current_bean, "field 'tvCurrentBean'", AppCompatTextView.class);
    target.tvDay1 = Utils.findRequiredViewAsType(source, R.id.tv_day1, "field 'tvDay1'", AppCompatTextView.class);
    target.tvDay2 = Utils.findRequiredViewAsType(source, R.id.tv_day2, "field 'tvDay2'", AppCompatTextView.class);
    target.tvDay3 = Utils.findRequiredViewAsType(source, R.id.tv_day3, "field 'tvDay3'", AppCompatTextView.class);
    target.tvDay4 = Utils.findRequiredViewAsType(source, R.id.tv_day4, "field 'tvDay4'", AppCompatTextView.class);
    target.tvDay5 = Utils.findRequiredViewAsType(source, R.id.tv_day5, "field 'tvDay5'", AppCompatTextView.class);
    target.tvDay6 = Utils.findRequiredViewAsType(source, R.id.tv_day6, "field 'tvDay6'", AppCompatTextView.class);
    target.tvDay7 = Utils.findRequiredViewAsType(source, R.id.tv_day7, "field 'tvDay7'", AppCompatTextView.class);
    // This id is only a click target, so the lookup message names just the method and no cast is
    // done.
    view = Utils.findRequiredView(source, R.id.tv_current_bean_look, "method 'onViewClicked'");
    tvCurrentBeanLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CheckInActivity target = this.target;
    // Copying target into a local lets the check and the field clearing use one value after
    // this.target is set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first marks the binding as spent, so any later unbind call throws.
    this.target = null;

    target.topbar = null;
    target.tvCheckInDay = null;
    target.tvCheckInDayTips = null;
    target.tvLiubianxing1 = null;
    target.ivHengxian1 = null;
    target.tvLiubianxing2 = null;
    target.ivHengxian2 = null;
    target.tvLiubianxing3 = null;
    target.ivHengxian3 = null;
    target.tvLiubianxing4 = null;
    target.ivHengxian4 = null;
    target.tvLiubianxing5 = null;
    target.ivHengxian5 = null;
    target.tvLiubianxing6 = null;
    target.ivHengxian6 = null;
    target.tvLiubianxing7 = null;
    target.sbtnCheckIn = null;
    target.tvCurrentBean = null;
    target.tvDay1 = null;
    target.tvDay2 = null;
    target.tvDay3 = null;
    target.tvDay4 = null;
    target.tvDay5 = null;
    target.tvDay6 = null;
    target.tvDay7 = null;

    // Removing the listeners drops the anonymous classes that hold target, so these views no
    // longer keep the activity reachable.
    sbtnCheckInView.setOnClickListener(null);
    sbtnCheckInView = null;
    tvCurrentBeanLookView.setOnClickListener(null);
    tvCurrentBeanLookView = null;
  }
}
