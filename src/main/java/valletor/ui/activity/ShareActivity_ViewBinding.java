/*
 * Connects ShareActivity's annotated fields and click handler to views in its layout, and can
 * later undo that. The constructor looks up three field views and four clickable views under a
 * root view. It keeps the clickable ones so unbind can detach their listeners. Each listener
 * forwards to onViewClicked, which tells the views apart by id. unbind may run only once per
 * binding.
 */
package valletor.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valletor.R;

import common.widget.TopBar;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View tvFuzhitaokolingView;

  private View tvFxWxView;

  private View tvFxQqView;

  private View tvFxCopyView;

  public ShareActivity_ViewBinding(ShareActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent. For typed lookups it also throws if the
    // view has another class, and the message names the field or method being bound.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
    target.tvFxTitleLabel = Utils.findRequiredViewAsType(source, R.id.tv_fx_title_label, "field 'tvFxTitleLabel'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fuzhitaokoling, "method 'onViewClicked'");
    tvFuzhitaokolingView = view;
    // The debouncing listener suppresses a repeat click arriving in quick succession, so rapid
    // taps don't run onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The same forwarding listener goes on all four views; only the view passed in lets
    // onViewClicked choose the action.
    view = Utils.findRequiredView(source, R.id.tv_fx_wx, "method 'onViewClicked'");
    tvFxWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fx_qq, "method 'onViewClicked'");
    tvFxQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fx_copy, "method 'onViewClicked'");
    tvFxCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of touching an activity whose
    // bindings are already cleared.
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tvContent = null;
    target.tvFxTitleLabel = null;

    // Listeners are removed as well as the references, so these views stop holding listeners that
    // point back at the activity.
    tvFuzhitaokolingView.setOnClickListener(null);
    tvFuzhitaokolingView = null;
    tvFxWxView.setOnClickListener(null);
    tvFxWxView = null;
    tvFxQqView.setOnClickListener(null);
    tvFxQqView = null;
    tvFxCopyView.setOnClickListener(null);
    tvFxCopyView = null;
  }
}
