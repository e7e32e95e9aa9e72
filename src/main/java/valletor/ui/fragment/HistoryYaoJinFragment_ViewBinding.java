/*
 * Copies six views of a HistoryYaoJinFragment from its root view into the fragment's fields, and
 * clears them again on unbind. The constructor looks up each id under source and checks it is of
 * the expected type. unbind may run only once, because it sets target to null and a second call
 * then throws.
 */
package valletor.ui.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valletor.R;

import common.widget.MultipleStatusView;
import common.widget.xrecyclerview.XRecyclerView;

public class HistoryYaoJinFragment_ViewBinding implements Unbinder {
    private HistoryYaoJinFragment target;

    public HistoryYaoJinFragment_ViewBinding(HistoryYaoJinFragment target, View source) {
        this.target = target;

        // Each lookup is required, so an id missing from the layout, or a view of another type,
        // makes binding fail with an exception that names the field, not leave it null.
        target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultipleStatusView.class);
        target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
        target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", XRecyclerView.class);
        target.tvWaitSettlement = Utils.findRequiredViewAsType(source, R.id.tv_wait_settlement, "field 'tvWaitSettlement'", AppCompatTextView.class);
        target.tvFinishSettlement = Utils.findRequiredViewAsType(source, R.id.tv_finish_settlement, "field 'tvFinishSettlement'", AppCompatTextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        HistoryYaoJinFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind is caught by the null check
        // above.
        this.target = null;

        target.msv = null;
        target.srf = null;
        target.rcy = null;
        target.tvWaitSettlement = null;
        target.tvFinishSettlement = null;
        target.tvCancel = null;
    }
}
