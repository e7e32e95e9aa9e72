/*
 * Binds CardPackageActivity's back button, tab strip and pager from a root view and routes
 * back-button clicks to onViewClicked. unbind clears the fields and the listener.
 */
package com.bridenia.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.bridenia.R;
import com.bridenia.widget.CustomViewPager;

public class CardPackageActivity_ViewBinding implements Unbinder {
  private CardPackageActivity target;

  private View icBackView;

  public CardPackageActivity_ViewBinding(CardPackageActivity target) {
    // Without an explicit root, lookups start at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CardPackageActivity_ViewBinding(final CardPackageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the found view is then cast and checked
    // against the field type.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", AppCompatImageView.class);
    // The back button is kept so unbind can detach its listener.
    icBackView = view;
    // The debouncing listener ignores a second click that arrives right after the first, so finish
    // is not triggered twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    CardPackageActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBack = null;
    target.tab = null;
    target.viewPager = null;

    // Detaching the listener drops the button's reference to the activity.
    icBackView.setOnClickListener(null);
    icBackView = null;
  }
}
