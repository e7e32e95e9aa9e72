/*
 * Connects MyFragment to its layout. The constructor looks up each bound view in the source tree,
 * checks its type and stores it in the fragment's fields. It also attaches a debouncing click
 * listener to twenty views, each forwarding the click to the fragment's onViewClicked. Each
 * clickable view is also kept in a field of its own so that unbind can detach its listener later.
 * unbind reverses the constructor: it clears the fragment's thirteen view fields, removes every
 * listener and drops the stored views, and it may run only once per binding.
 */
package com.bridenia.ui.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.bridenia.R;

public class MyFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. unbind sets it to null and uses that null as the sign that bindings are
     * already cleared.
     */
    private MyFragment target;

    /**
     * Each field holds one view with a click listener, kept so unbind can remove that listener.
     * The first six (tv_blance through tv_coupon) are also fragment fields; the rest are
     * referenced only here.
     */
    private View blanceClick;
    private View ygBlanceClick;
    private View ygOrderClick;
    private View ygEarningsClick;
    private View ygFansClick;
    private View couponClick;
    private View checkInClick;
    private View copyClick;
    private View buyVipClick;
    private View cityAwardsClick;
    private View choiceOrderClick;
    private View choiceEarningsClick;
    private View choiceFansClick;
    private View informationClick;
    private View cardClick;
    private View shippingAddressClick;
    private View promotionCenterClick;
    private View systemNoticeClick;
    private View onlineServiceClick;
    private View aboutUsClick;

    /**
     * Lookups run in a fixed order, and the first missing id or wrong type stops the constructor
     * with an exception. The quoted description strings are used only in those exception messages.
     */
    public MyFragment_ViewBinding(MyFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType does the lookup and the type check in one step; it is used for
        // views that take no click.
        target.myHeadCiv = Utils.findRequiredViewAsType(source, R.id.my_head_civ, "field 'myHeadCiv'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
        target.tvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'tvInvitationCode'", AppCompatTextView.class);
        View view;
        // For a view that is both a field and a click target, the view is found once, then cast
        // for the field and stored for unbind, so the field and the listener refer to the same
        // view object.
        view = Utils.findRequiredView(source, R.id.tv_blance, "field 'tvBlance' and method 'onViewClicked'");
        target.tvBlance = Utils.castView(view, R.id.tv_blance, "field 'tvBlance'", AppCompatTextView.class);
        blanceClick = view;
        // DebouncingOnClickListener drops a click that arrives before the reset posted by the
        // previous click has run. That flag is shared by all such listeners, so a quick double tap
        // on two different entries handles only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The listener calls the constructor's target parameter, not the field, so
                // clearing this.target in unbind does not detach it; only removing the listener
                // does.
                target.onViewClicked(clickedView);
            }
        });
        // The tv_yg_ ids are required too, so the view tree must contain them whether or not
        // ConfigUtils.isYYG() is true.
        view = Utils.findRequiredView(source, R.id.tv_yg_blance, "field 'tvYgBlance' and method 'onViewClicked'");
        target.tvYgBlance = Utils.castView(view, R.id.tv_yg_blance, "field 'tvYgBlance'", AppCompatTextView.class);
        ygBlanceClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yg_order, "field 'tvYgOrder' and method 'onViewClicked'");
        target.tvYgOrder = Utils.castView(view, R.id.tv_yg_order, "field 'tvYgOrder'", AppCompatTextView.class);
        ygOrderClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yg_earnings, "field 'tvYgEarnings' and method 'onViewClicked'");
        target.tvYgEarnings = Utils.castView(view, R.id.tv_yg_earnings, "field 'tvYgEarnings'", AppCompatTextView.class);
        ygEarningsClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yg_fans, "field 'tvYgFans' and method 'onViewClicked'");
        target.tvYgFans = Utils.castView(view, R.id.tv_yg_fans, "field 'tvYgFans'", AppCompatTextView.class);
        ygFansClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // A tv_coupon click reaches onViewClicked, which navigates through ARouter instead of
        // IntentManager.
        view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onViewClicked'");
        target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", AppCompatTextView.class);
        couponClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These four are plain view fields with no listener. cons_zxg and consYgRed are still
        // required even though initView hides them in one branch.
        target.cons_zxg = Utils.findRequiredViewAsType(source, R.id.cons_zxg, "field 'cons_zxg'", ConstraintLayout.class);
        target.tvCheckIn = Utils.findRequiredViewAsType(source, R.id.tv_checkIn, "field 'tvCheckIn'", AppCompatTextView.class);
        target.consYgRed = Utils.findRequiredViewAsType(source, R.id.cons_yg_red, "field 'consYgRed'", ConstraintLayout.class);
        target.consBuyVip = Utils.findRequiredViewAsType(source, R.id.cons_buy_vip, "field 'consBuyVip'", ConstraintLayout.class);
        // The description names only the method because ll_check_in has no field in the fragment;
        // the view is kept only in checkInClick.
        view = Utils.findRequiredView(source, R.id.ll_check_in, "method 'onViewClicked'");
        checkInClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // A tv_copy click copies tvInvitationCode's current text, which was bound earlier in this
        // constructor.
        view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
        copyClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The click target here is the buy_vip id, a different id from cons_buy_vip, which is
        // bound to consBuyVip above.
        view = Utils.findRequiredView(source, R.id.buy_vip, "method 'onViewClicked'");
        buyVipClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The remaining lookups follow the same pattern; all of them forward to the same
        // onViewClicked, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_city_awards, "method 'onViewClicked'");
        cityAwardsClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choice_order, "method 'onViewClicked'");
        choiceOrderClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choice_earnings, "method 'onViewClicked'");
        choiceEarningsClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choice_fans, "method 'onViewClicked'");
        choiceFansClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_information, "method 'onViewClicked'");
        informationClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_card, "method 'onViewClicked'");
        cardClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shipping_address, "method 'onViewClicked'");
        shippingAddressClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_promotion_center, "method 'onViewClicked'");
        promotionCenterClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_system_notice, "method 'onViewClicked'");
        systemNoticeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_online_service, "method 'onViewClicked'");
        onlineServiceClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onViewClicked'");
        aboutUsClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Nulling the fragment's fields stops the fragment from holding views it no longer shows. The
     * check below makes a second call throw IllegalStateException instead of reaching click fields
     * that are already null.
     */
    @Override
    public void unbind() {
        MyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a repeated call fails at the check even if a later step
        // here throws.
        this.target = null;

        target.myHeadCiv = null;
        target.tvName = null;
        target.tvInvitationCode = null;
        target.tvBlance = null;
        target.tvYgBlance = null;
        target.tvYgOrder = null;
        target.tvYgEarnings = null;
        target.tvYgFans = null;
        target.tvCoupon = null;
        target.cons_zxg = null;
        target.tvCheckIn = null;
        target.consYgRed = null;
        target.consBuyVip = null;

        // Removing each listener breaks the link from the view to the fragment captured inside the
        // listener; the stored view is then dropped as well.
        blanceClick.setOnClickListener(null);
        blanceClick = null;
        ygBlanceClick.setOnClickListener(null);
        ygBlanceClick = null;
        ygOrderClick.setOnClickListener(null);
        ygOrderClick = null;
        ygEarningsClick.setOnClickListener(null);
        ygEarningsClick = null;
        ygFansClick.setOnClickListener(null);
        ygFansClick = null;
        couponClick.setOnClickListener(null);
        couponClick = null;
        checkInClick.setOnClickListener(null);
        checkInClick = null;
        copyClick.setOnClickListener(null);
        copyClick = null;
        buyVipClick.setOnClickListener(null);
        buyVipClick = null;
        cityAwardsClick.setOnClickListener(null);
        cityAwardsClick = null;
        choiceOrderClick.setOnClickListener(null);
        choiceOrderClick = null;
        choiceEarningsClick.setOnClickListener(null);
        choiceEarningsClick = null;
        choiceFansClick.setOnClickListener(null);
        choiceFansClick = null;
        informationClick.setOnClickListener(null);
        informationClick = null;
        cardClick.setOnClickListener(null);
        cardClick = null;
        shippingAddressClick.setOnClickListener(null);
        shippingAddressClick = null;
        promotionCenterClick.setOnClickListener(null);
        promotionCenterClick = null;
        systemNoticeClick.setOnClickListener(null);
        systemNoticeClick = null;
        onlineServiceClick.setOnClickListener(null);
        onlineServiceClick = null;
        // Last of the twenty. The order of removal does not matter, but every click field must
        // still be non-null here, which holds only on the first call.
        aboutUsClick.setOnClickListener(null);
        aboutUsClick = null;
    }
}
