/*
 * Attaches the views of a YGCenterActivity layout to the activity's fields and sends clicks from
 * twelve views to the activity's single onViewClicked handler. The constructor looks each view up
 * under a root view and stores it in the matching target field. For clickable views it also keeps
 * a private reference so that unbind can later detach the listener. Each instance supports exactly
 * one unbind call after construction, which clears the target's fields and removes every listener
 * it installed.
 */
package valletor.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.valletor.R;

import common.widget.TopBar;

import valletor.widget.AutoLoopRollRecyclerView;

public class YGCenterActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and reset to null by unbind, so a null value means the bindings are
     * already cleared and a second unbind throws.
     */
    private YGCenterActivity target;

    /**
     * Each of these view fields holds one view that received a click listener. Some of these views
     * (view7f0b0119, view7f0b011d, view7f0b0287, view7f0b026e, view7f0b0254, view7f0b0124) have no
     * field on the target, so this is the only reference unbind can use to detach them.
     */
    private View view7f0b01d3;

    private View view7f0b01bb;

    private View view7f0b01bd;

    private View view7f0b0255;

    private View view7f0b01be;

    private View view7f0b01bc;

    private View view7f0b0119;

    private View view7f0b011d;

    private View view7f0b0287;

    private View view7f0b026e;

    private View view7f0b0254;

    private View view7f0b0124;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set; otherwise every required lookup below fails.
     */
    public YGCenterActivity_ViewBinding(YGCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener below captures it and calls it directly.
     */
    public YGCenterActivity_ViewBinding(final YGCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent under source
        // or the view has a different type. The quoted description string only feeds that error
        // message.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.stvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.stv_goods_info, "field 'stvGoodsInfo'", SuperTextView.class);
        target.stvSystemYgLabel = Utils.findRequiredViewAsType(source, R.id.stv_system_yg_label, "field 'stvSystemYgLabel'", SuperTextView.class);
        target.rvHeadImages = Utils.findRequiredViewAsType(source, R.id.rv_headImages, "field 'rvHeadImages'", RecyclerView.class);
        // A view that is both a field and a click target is found once as a plain View and then
        // cast, so the field and the listener share the same instance.
        view = Utils.findRequiredView(source, R.id.sbtn_kj, "field 'sbtnKj' and method 'onViewClicked'");
        target.sbtnKj = Utils.castView(view, R.id.sbtn_kj, "field 'sbtnKj'", SuperButton.class);
        view7f0b01d3 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still pending, so two quick taps, even on different views here, run the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls this one handler, so the activity must tell them
                // apart by v's id.
                target.onViewClicked(v);
            }
        });
        target.stvGroupYgLabel = Utils.findRequiredViewAsType(source, R.id.stv_group_yg_label, "field 'stvGroupYgLabel'", SuperTextView.class);
        target.rvYgPeople6 = Utils.findRequiredViewAsType(source, R.id.rv_yg_people6, "field 'rvYgPeople6'", AutoLoopRollRecyclerView.class);
        target.stvAlreadyApplyYgLabel = Utils.findRequiredViewAsType(source, R.id.stv_already_apply_yg_label, "field 'stvAlreadyApplyYgLabel'", SuperTextView.class);
        target.rvAlreadyApplyYg = Utils.findRequiredViewAsType(source, R.id.rv_already_apply_yg, "field 'rvAlreadyApplyYg'", AutoLoopRollRecyclerView.class);
        // Same find, cast and listen pattern as sbtnKj above, repeated for each view that is both
        // a field and a click target.
        view = Utils.findRequiredView(source, R.id.rl_weibaoming, "field 'rlWeibaoming' and method 'onViewClicked'");
        target.rlWeibaoming = Utils.castView(view, R.id.rl_weibaoming, "field 'rlWeibaoming'", RelativeLayout.class);
        view7f0b01bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_yibaoming, "field 'rlYibaoming' and method 'onViewClicked'");
        target.rlYibaoming = Utils.castView(view, R.id.rl_yibaoming, "field 'rlYibaoming'", RelativeLayout.class);
        view7f0b01bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvYouhuiquanMoney = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan_money, "field 'tvYouhuiquanMoney'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_get_youhuiquan, "field 'tvGetYouhuiquan' and method 'onViewClicked'");
        target.tvGetYouhuiquan = Utils.castView(view, R.id.tv_get_youhuiquan, "field 'tvGetYouhuiquan'", AppCompatTextView.class);
        view7f0b0255 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_youhuiquan, "field 'rlYouhuiquan' and method 'onViewClicked'");
        target.rlYouhuiquan = Utils.castView(view, R.id.rl_youhuiquan, "field 'rlYouhuiquan'", RelativeLayout.class);
        view7f0b01be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvYaojinMoney = Utils.findRequiredViewAsType(source, R.id.tv_yaojin_money, "field 'tvYaojinMoney'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.rl_yaojin, "field 'rlYaojin' and method 'onViewClicked'");
        target.rlYaojin = Utils.castView(view, R.id.rl_yaojin, "field 'rlYaojin'", RelativeLayout.class);
        view7f0b01bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvLeftTicket = Utils.findRequiredViewAsType(source, R.id.tv_left_ticket, "field 'tvLeftTicket'", AppCompatTextView.class);
        target.tvRightYaojin = Utils.findRequiredViewAsType(source, R.id.tv_right_yaojin, "field 'tvRightYaojin'", AppCompatTextView.class);
        target.tv_yg_group_empty = Utils.findRequiredViewAsType(source, R.id.tv_yg_group_empty, "field 'tv_yg_group_empty'", AppCompatTextView.class);
        // This view is only a click target, so it is stored here but never assigned to the
        // activity.
        view = Utils.findRequiredView(source, R.id.iv_left_kj_ticket, "method 'onViewClicked'");
        view7f0b0119 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right_kj_yaojin, "method 'onViewClicked'");
        view7f0b011d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_yg, "method 'onViewClicked'");
        view7f0b0287 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_yg, "method 'onViewClicked'");
        view7f0b026e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_yaojin, "method 'onViewClicked'");
        view7f0b0254 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_yibaoming, "method 'onViewClicked'");
        view7f0b0124 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        YGCenterActivity target = this.target;
        // this.target is checked and cleared before anything else, so a repeated call fails fast
        // and does no partial work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity's view fields are null, and any code that reads them after
        // unbind will hit a NullPointerException.
        target.topbar = null;
        target.stvGoodsInfo = null;
        target.stvSystemYgLabel = null;
        target.rvHeadImages = null;
        target.sbtnKj = null;
        target.stvGroupYgLabel = null;
        target.rvYgPeople6 = null;
        target.stvAlreadyApplyYgLabel = null;
        target.rvAlreadyApplyYg = null;
        target.rlWeibaoming = null;
        target.rlYibaoming = null;
        target.tvYouhuiquanMoney = null;
        target.tvGetYouhuiquan = null;
        target.rlYouhuiquan = null;
        target.tvYaojinMoney = null;
        target.rlYaojin = null;
        target.tvLeftTicket = null;
        target.tvRightYaojin = null;
        target.tv_yg_group_empty = null;

        // Listeners are removed through the saved references because the target fields were just
        // nulled and several clickable views never had a field. Removing each listener also
        // releases the activity reference that the listener captured.
        view7f0b01d3.setOnClickListener(null);
        view7f0b01d3 = null;
        view7f0b01bb.setOnClickListener(null);
        view7f0b01bb = null;
        view7f0b01bd.setOnClickListener(null);
        view7f0b01bd = null;
        view7f0b0255.setOnClickListener(null);
        view7f0b0255 = null;
        view7f0b01be.setOnClickListener(null);
        view7f0b01be = null;
        view7f0b01bc.setOnClickListener(null);
        view7f0b01bc = null;
        view7f0b0119.setOnClickListener(null);
        view7f0b0119 = null;
        view7f0b011d.setOnClickListener(null);
        view7f0b011d = null;
        view7f0b0287.setOnClickListener(null);
        view7f0b0287 = null;
        view7f0b026e.setOnClickListener(null);
        view7f0b026e = null;
        view7f0b0254.setOnClickListener(null);
        view7f0b0254 = null;
        view7f0b0124.setOnClickListener(null);
        view7f0b0124 = null;
    }
}
