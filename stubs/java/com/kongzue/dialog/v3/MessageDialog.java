// Stand-in for Kongzue DialogV3 MessageDialog: title, message, optional custom view, OK and cancel
// buttons; a button's listener returning true keeps the dialog open.
package com.kongzue.dialog.v3;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;

public class MessageDialog extends BaseDialog {
    private final FrameLayout customLayout;
    private final Button okButton, cancelButton;
    private OnDialogButtonClickListener onOk, onCancel;

    public interface OnBindView {
        void onBind(MessageDialog dialog, View v);
    }

    /**
     * Builds and shows the dialog at once with a fixed plain layout: DialogSettings style and
     * theme are ignored here, while DialogV3 draws the look they name.
     */
    private MessageDialog(AppCompatActivity activity, String title, String message, String ok, String cancel) {
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        TextView titleView = new TextView(activity);
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        setText(titleView, title);
        root.addView(titleView);
        TextView messageView = new TextView(activity);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, pad / 2, 0, 0);
        TextInfo.apply(DialogSettings.contentTextInfo, messageView);
        setText(messageView, message);
        root.addView(messageView);
        customLayout = new FrameLayout(activity);
        root.addView(customLayout);
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setGravity(Gravity.END);
        cancelButton = button(buttons, cancel);
        okButton = button(buttons, ok);
        root.addView(buttons);
        showDialog(activity, root);
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private Button button(LinearLayout parent, String text) {
        Button button = new Button(parent.getContext());
        TextInfo.apply(DialogSettings.buttonTextInfo, button);
        setText(button, text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnDialogButtonClickListener listener = v == okButton ? onOk : onCancel;
                if (listener == null || !listener.onClick(MessageDialog.this, v)) doDismiss();
            }
        });
        parent.addView(button);
        return button;
    }

    public static MessageDialog show(AppCompatActivity activity, String title, String message) {
        return new MessageDialog(activity, title, message, "确定", null);
    }

    public static MessageDialog show(AppCompatActivity activity, String title, String message, String okButton) {
        return new MessageDialog(activity, title, message, okButton, null);
    }

    public static MessageDialog show(AppCompatActivity activity, String title, String message, String okButton, String cancelButton) {
        return new MessageDialog(activity, title, message, okButton, cancelButton);
    }

    public MessageDialog setOkButton(String text) {
        setText(okButton, text);
        return this;
    }

    public MessageDialog setOkButton(OnDialogButtonClickListener listener) {
        onOk = listener;
        return this;
    }

    public MessageDialog setCancelButton(String text) {
        setText(cancelButton, text);
        return this;
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        onOk = listener;
        return this;
    }

    public MessageDialog setOnCancelButtonClickListener(OnDialogButtonClickListener listener) {
        onCancel = listener;
        return this;
    }

    public MessageDialog setCustomView(int layoutResId, OnBindView onBindView) {
        customLayout.removeAllViews();
        View view = LayoutInflater.from(customLayout.getContext()).inflate(layoutResId, customLayout, false);
        customLayout.addView(view);
        if (onBindView != null) onBindView.onBind(this, view);
        return this;
    }
}
