// Stand-in for Kongzue DialogV3 TipDialog: a short message with an icon that closes itself after 1.5 s.
package com.kongzue.dialog.v3;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnBackClickListener;
import com.kongzue.dialog.util.BaseDialog;

public class TipDialog extends BaseDialog {
    private final ImageView icon;

    /**
     * Only WARNING and OTHER exist in this stub; the library's TYPE also has SUCCESS and ERROR.
     */
    public enum TYPE { WARNING, OTHER }

    private TipDialog(AppCompatActivity activity, String message, TYPE type) {
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        icon = new ImageView(activity);
        if (type == TYPE.WARNING) icon.setImageResource(android.R.drawable.ic_dialog_alert);
        else icon.setVisibility(View.GONE);
        root.addView(icon);
        TextView text = new TextView(activity);
        text.setText(message);
        root.addView(text);
        showDialog(activity, root);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                doDismiss();
            }
        }, 1500);
    }

    public static TipDialog show(AppCompatActivity activity, String message, TYPE type) {
        return new TipDialog(activity, message, type);
    }

    public TipDialog setTip(int resId) {
        icon.setImageResource(resId);
        icon.setVisibility(View.VISIBLE);
        return this;
    }

    public TipDialog setOnBackClickListener(OnBackClickListener listener) {
        onBackClickListener = listener;
        return this;
    }
}
