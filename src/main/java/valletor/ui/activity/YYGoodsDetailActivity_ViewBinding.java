/*
 * Attaches the views of a YYGoodsDetailActivity layout to eight fields of that activity and sends
 * clicks from five views to its onViewClicked handler. The constructor finds each required view
 * under a root view, storing fields and, for clickable views, a private reference used by unbind.
 * unbind may run once; it clears the fields and then removes every listener through those saved
 * references.
 */
package valletor.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.valletor.R;

import common.widget.xrecyclerview.XRecyclerView;

public class YYGoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value makes a later unbind throw.
     */
    private YYGoodsDetailActivity target;

    /**
     * These five view fields are kept only so that unbind can detach listeners. tv_history and
     * ll_yg_center have no field on the activity, so this is their only reference.
     */
    private View view7f0b0286;

    private View view7f0b0102;

    private View view7f0b0128;

    private View view7f0b0257;

    private View view7f0b014a;

    public YYGoodsDetailActivity_ViewBinding(YYGoodsDetailActivity target) {
        // The decor view is the search root, so the activity must have set its content view before
        // this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    public YYGoodsDetailActivity_ViewBinding(final YYGoodsDetailActivity target, View source) {
        this.target = target;

        View view;
        target.rvImgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rvImgs'", XRecyclerView.class);
        target.rvGrid = Utils.findRequiredViewAsType(source, R.id.rv_grid, "field 'rvGrid'", XRecyclerView.class);
        // The view is found once and cast, so the field and the click listener refer to the same
        // instance. A missing id or a wrong type throws IllegalStateException.
        view = Utils.findRequiredView(source, R.id.tv_shouchang, "field 'tvShouchang' and method 'onViewClicked'");
        target.tvShouchang = Utils.castView(view, R.id.tv_shouchang, "field 'tvShouchang'", AppCompatTextView.class);
        view7f0b0286 = view;
        // Debounced clicks drop a tap that arrives while an earlier one is still pending, and
        // every view here shares onViewClicked, so the activity tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
        view7f0b0102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_zhuanfa, "field 'ivZhuanfa' and method 'onViewClicked'");
        target.ivZhuanfa = Utils.castView(view, R.id.iv_zhuanfa, "field 'ivZhuanfa'", AppCompatImageView.class);
        view7f0b0128 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llTopBar = Utils.findRequiredViewAsType(source, R.id.ll_top_bar, "field 'llTopBar'", RelativeLayout.class);
        target.ll_save = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'll_save'", RelativeLayout.class);
        // This view is only a click target and is never stored on the activity.
        view = Utils.findRequiredView(source, R.id.tv_history, "method 'onViewClicked'");
        view7f0b0257 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yg_center, "method 'onViewClicked'");
        view7f0b014a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        YYGoodsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target first makes any second call throw before it touches fields.
        this.target = null;

        target.rvImgs = null;
        target.rvGrid = null;
        target.tvShouchang = null;
        target.ivBack = null;
        target.tabLayout = null;
        target.ivZhuanfa = null;
        target.llTopBar = null;
        target.ll_save = null;

        // Listeners are detached through the saved references because the activity's fields are
        // already null at this point.
        view7f0b0286.setOnClickListener(null);
        view7f0b0286 = null;
        view7f0b0102.setOnClickListener(null);
        view7f0b0102 = null;
        view7f0b0128.setOnClickListener(null);
        view7f0b0128 = null;
        view7f0b0257.setOnClickListener(null);
        view7f0b0257 = null;
        view7f0b014a.setOnClickListener(null);
        view7f0b014a = null;
    }
}
