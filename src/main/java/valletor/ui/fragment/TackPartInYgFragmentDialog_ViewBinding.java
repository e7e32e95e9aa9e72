/*
 * Wires a TackPartInYgFragmentDialog's two SuperTextView rows into its fields and routes clicks on
 * the cancel icon and confirm button to its onViewClicked. The constructor keeps each clickable
 * view in a field so that unbind can detach its listener. unbind clears the fields and listeners,
 * and throws if called a second time.
 */
package valletor.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.valletor.R;

public class TackPartInYgFragmentDialog_ViewBinding implements Unbinder {
    private TackPartInYgFragmentDialog target;

    /**
     * These references exist only so unbind can remove the click listeners set in the constructor.
     */
    private View view7f0b0108;
    private View view7f0b01d2;

    public TackPartInYgFragmentDialog_ViewBinding(final TackPartInYgFragmentDialog target, View source) {
        this.target = target;

        View view;
        target.stvBean = Utils.findRequiredViewAsType(source, R.id.stv_bean, "field 'stvBean'", SuperTextView.class);
        target.stvCashDeposit = Utils.findRequiredViewAsType(source, R.id.stv_cash_deposit, "field 'stvCashDeposit'", SuperTextView.class);
        // Both views share the same handler, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
        view7f0b0108 = view;
        // DebouncingOnClickListener drops taps that arrive before the previous click has been
        // handled, so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.sbtn_confirm, "method 'onViewClicked'");
        view7f0b01d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TackPartInYgFragmentDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stvBean = null;
        target.stvCashDeposit = null;

        // Listeners are removed as well as the references, so later taps cannot reach a dialog
        // whose bindings are gone.
        view7f0b0108.setOnClickListener(null);
        view7f0b0108 = null;
        view7f0b01d2.setOnClickListener(null);
        view7f0b01d2 = null;
    }
}
