/*
 * Connects GoodsListFragment's header fields and three clickable boxes to views under a given root
 * view. The constructor finds each field's view by id with a type check. It wires rl_left,
 * rl_center and rl_right to onViewClicked through debouncing listeners and keeps those views so
 * unbind can detach them. unbind clears every field and listener and may run only once; a second
 * call throws.
 */
package valletor.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.valletor.R;
import com.zhpan.bannerview.BannerViewPager;

public class GoodsListFragment_ViewBinding implements Unbinder {
    private GoodsListFragment target;

    /**
     * Kept only so unbind can remove the click listeners set on them.
     */
    private View view812b;
    private View view8129;
    private View view812c;

    public GoodsListFragment_ViewBinding(final GoodsListFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view has another type; the
        // quoted text names the field in that error.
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
        target.ll_group = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'll_group'", LinearLayout.class);
        // Unlike the field lookups, this one only requires the view to exist, since only its click
        // listener is used.
        view812b = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap reaches
        // onViewClicked once. All three boxes share the one handler, which tells them apart by
        // view id.
        view812b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view8129 = Utils.findRequiredView(source, R.id.rl_center, "method 'onViewClicked'");
        view8129.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view812c = Utils.findRequiredView(source, R.id.rl_right, "method 'onViewClicked'");
        view812c.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsListFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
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
        target.ll_group = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // call into the fragment after unbind.
        view812b.setOnClickListener(null);
        view812b = null;
        view8129.setOnClickListener(null);
        view8129 = null;
        view812c.setOnClickListener(null);
        view812c = null;
    }
}
