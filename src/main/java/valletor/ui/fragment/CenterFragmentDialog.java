/*
 * Keeps a layout id, a FragmentManager and a BottomDialog.ViewListener set through chained
 * setters, gives the layout id to the base dialog and passes the inflated view to the listener.
 * onStart centres the window, and show() uses the stored manager, so setFragmentManager must be
 * called before show().
 */
package valletor.ui.fragment;

import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

/**
 * The centred variant of BottomDialog: set the layout, the FragmentManager and the listener that
 * fills the inflated layout, then show().
 */
public class CenterFragmentDialog extends BaseBottomDialog {
    private FragmentManager fragmentManager;
    private int layoutRes;
    private BottomDialog.ViewListener viewListener;

    public CenterFragmentDialog setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public CenterFragmentDialog setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public CenterFragmentDialog setViewListener(BottomDialog.ViewListener viewListener) {
        this.viewListener = viewListener;
        return this;
    }

    @Override
    public int getLayoutRes() {
        // 0 when setLayoutRes was never called.
        return layoutRes;
    }

    @Override
    public void bindView(View v) {
        // Without a listener the layout is shown as inflated, with nothing filled in.
        if (viewListener != null) {
            viewListener.bindView(v);
        }
    }

    @Override
    public void onStart() {
        // super.onStart runs first so this centre gravity is the last one applied to the window.
        super.onStart();
        getDialog().getWindow().setGravity(Gravity.CENTER);
    }

    public void show() {
        show(fragmentManager);
    }
}
