/*
 * Binds PlayRuleDetailActivity's top bar and three text views by ID, and nulls them on unbind. A
 * lookup throws if its view is missing or has the wrong type. The one-argument constructor uses
 * the window's decor view, so the content view must already be set.
 */
package valletor.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valletor.R;

import common.widget.TopBar;

public class PlayRuleDetailActivity_ViewBinding implements Unbinder {
  private PlayRuleDetailActivity target;

  public PlayRuleDetailActivity_ViewBinding(PlayRuleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayRuleDetailActivity_ViewBinding(PlayRuleDetailActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayRuleDetailActivity target = this.target;
    // unbind can run only once; later calls throw because target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
