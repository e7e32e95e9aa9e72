// Stand-in for Kongzue DialogV3 BaseDialog: shows a content view in a plain Dialog, with the
// DialogSettings defaults, the life-cycle listener and an optional back handler.
package com.kongzue.dialog.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

import com.kongzue.dialog.interfaces.DialogLifeCycleListener;
import com.kongzue.dialog.interfaces.OnBackClickListener;

public abstract class BaseDialog {
    protected Dialog dialog;
    protected OnBackClickListener onBackClickListener;

    protected void showDialog(Context context, View content) {
        final DialogLifeCycleListener lifeCycle = DialogSettings.dialogLifeCycleListener;
        // A plain Dialog here, where DialogV3 shows its dialogs through a DialogFragment styled by
        // DialogSettings.
        dialog = new Dialog(context) {
            @Override
            public void onBackPressed() {
                if (onBackClickListener == null || !onBackClickListener.onBackClick()) super.onBackPressed();
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCancelable(DialogSettings.cancelable);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (lifeCycle != null) lifeCycle.onDismiss(BaseDialog.this);
            }
        });
        if (lifeCycle != null) lifeCycle.onCreate(this);
        dialog.show();
        if (lifeCycle != null) lifeCycle.onShow(this);
    }

    public void doDismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
