/*
 * Looks up ValleTorFragment's tab and viewPager by id inside the source view, and clears both on
 * unbind.
 */
package com.bridenia.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.bridenia.R;
import com.bridenia.widget.CustomViewPager;

public class ValleTorFragment_ViewBinding implements Unbinder {
  private ValleTorFragment target;

  public ValleTorFragment_ViewBinding(ValleTorFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class. A layout change
    // must keep both ids and types.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    ValleTorFragment target = this.target;
    // A second unbind throws, since target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewPager = null;
  }
}
