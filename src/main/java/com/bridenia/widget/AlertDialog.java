/*
 * Builds its layout in code, and content grows through chained calls. Text and input views are
 * inserted above a button row that the constructor adds first, so buttons stay at the bottom
 * whatever the call order. Buttons split the row width equally and pass the dialog to their
 * listener. getInputContent reads back the one tracked input field.
 */
package com.bridenia.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示框：标题、内容、输入框、按钮按调用顺序加入
 */
public class AlertDialog extends Dialog {
    private LinearLayout root;
    private LinearLayout btnLayout;
    private EditText input;
    private int padding;

    public AlertDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16dp in pixels, reused for text padding, input margins and button padding. On a
        // density-3 screen this is 48px.
        padding = (int) (context.getResources().getDisplayMetrics().density * 16);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // 17 times padding, so the dialog is at least 272dp wide, which is 816px at density 3.
        root.setMinimumWidth(padding * 17);
        btnLayout = new LinearLayout(context);
        // Added first, so this row stays last after every later insertion at childCount - 1.
        root.addView(btnLayout);
        setContentView(root);
    }

    private TextView addText(String text, float size) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(size);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(padding, padding, padding, padding);
        // Inserting at childCount - 1 places the text just above the button row. Children go from
        // [row] to [title, row] after setTitle, then to [title, desc, row] after setDesc.
        root.addView(textView, root.getChildCount() - 1);
        return textView;
    }

    public AlertDialog setTitle(String title) {
        addText(title, 17);
        return this;
    }

    public AlertDialog setDesc(String desc) {
        addText(desc, 15);
        return this;
    }

    public AlertDialog addEditInput(int inputType, String hint, int maxLength) {
        // Only one input is tracked. A second call adds another field, and getInputContent then
        // reads the newer one.
        input = new EditText(getContext());
        input.setInputType(inputType);
        input.setHint(hint);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(padding, 0, padding, padding);
        root.addView(input, root.getChildCount() - 1, params);
        return this;
    }

    public AlertDialog addCancel() {
        return addBtn(0, "取消", new BtnOnClickListener() {
            @Override
            public void onClick(AlertDialog dialog) {
                dialog.close();
            }
        });
    }

    /**
     * style 1 为主按钮（橙色），其余为灰色
     */
    public AlertDialog addBtn(int style, String text, final BtnOnClickListener listener) {
        TextView btn = new TextView(getContext());
        btn.setText(text);
        btn.setTextSize(16);
        btn.setGravity(Gravity.CENTER);
        btn.setPadding(0, padding, 0, padding);
        btn.setTextColor(style == 1 ? Color.parseColor("#FF7458") : Color.parseColor("#999999"));
        // A click does not dismiss the dialog on its own. The listener must call close(), as
        // addCancel does.
        btn.setOnClickListener(v -> listener.onClick(AlertDialog.this));
        // Zero width with weight 1 splits the row equally, so two buttons each take half.
        btnLayout.addView(btn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return this;
    }

    public String getInputContent() {
        // Returns "" when no input was added. Otherwise it returns the text with surrounding
        // whitespace trimmed.
        return input == null ? "" : input.getText().toString().trim();
    }

    public void close() {
        dismiss();
    }

    public interface BtnOnClickListener {
        void onClick(AlertDialog dialog);
    }
}
