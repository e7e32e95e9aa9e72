/*
 * Binds the back icon, tab bar and pager of PromotionCenterActivity by id, and routes clicks on
 * the back icon to onViewClicked. The icon view is kept in its own field so that unbind can detach
 * the click listener after the activity's fields are cleared.
 */
package com.bridenia.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.bridenia.R;

public class PromotionCenterActivity_ViewBinding implements Unbinder {
    private PromotionCenterActivity target;

    private View icBackView;

    @UiThread
    public PromotionCenterActivity_ViewBinding(PromotionCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PromotionCenterActivity_ViewBinding(final PromotionCenterActivity target, View source) {
        this.target = target;

        View view;
        // 返回 图标
        view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
        target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", AppCompatImageView.class);
        icBackView = view;
        // The debouncing listener stops rapid repeated taps from each calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });

        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PromotionCenterActivity target = this.target;
        // The target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icBack = null;
        target.tab = null;
        target.viewPager = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        icBackView.setOnClickListener(null);
        icBackView = null;
    }
}
