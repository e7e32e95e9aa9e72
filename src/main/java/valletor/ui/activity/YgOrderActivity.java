/*
 * Activity whose content is a single YgOrderOuterFragment placed in its container layout. The
 * class itself only supplies the layout id and window-fitting choice to BaseActivity and does no
 * data loading.
 */
package valletor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.valletor.R;

import common.base.BaseActivity;

import valletor.ui.fragment.YgOrderOuterFragment;

public class YgOrderActivity extends BaseActivity {

  @BindView(R.id.container)
  FrameLayout container;



  /**
   * Returns an explicit Intent with no extras; callers start it themselves.
   */
  public static Intent getLaunchIntent(Context context) {
    return new Intent(context, YgOrderActivity.class);
  }

  @Override
  protected boolean fitsSystemWindows() {
    return true;
  }

  @Override
  public int bindLayout() {
    return R.layout.activity_yg_order;
  }

  @Override
  public void initView() {
    // Adds a new YgOrderOuterFragment into container unless one is already there. All of this
    // screen's content lives in that fragment.
    if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
      getSupportFragmentManager().beginTransaction().add(R.id.container, YgOrderOuterFragment.newInstance()).commit();
    }
  }

  @Override
  public void doBusiness(Context mContext) {

  }
}
