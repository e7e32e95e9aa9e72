/*
 * Fills YgOrderActivity's container field from a root view and clears it again in unbind, which
 * may run only once.
 */
package valletor.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valletor.R;

public class YgOrderActivity_ViewBinding implements Unbinder {
  private YgOrderActivity target;

  public YgOrderActivity_ViewBinding(YgOrderActivity target) {
    // The activity's content view must already be set, because the lookup searches its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public YgOrderActivity_ViewBinding(YgOrderActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if container is missing or is not a FrameLayout.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    YgOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
