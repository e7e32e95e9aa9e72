// Stand-in for com.allen.library SuperTextView: a row of left icon, left/center/right text columns
// (top, middle, bottom), right icon and check box, built from plain views. Parts stay hidden until
// the code sets or asks for them; android:text is the left text, app:sCenterTextString and
// app:sRightTextString the centre and right ones.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

public class SuperTextView extends LinearLayout {
    private final ImageView leftIcon, rightIcon;
    private final CheckBox checkBox;
    private final AppCompatTextView leftTop, left, leftBottom, centerTop, center, centerBottom, rightTop, right, rightBottom;

    public interface OnCheckBoxCheckedChangeListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }

    public interface OnRightImageViewClickListener {
        void onClickListener(ImageView imageView);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        leftIcon = new ImageView(context);
        addPart(leftIcon, 0);
        LinearLayout leftColumn = column(Gravity.START, 0);
        leftTop = text(leftColumn);
        left = text(leftColumn);
        leftBottom = text(leftColumn);
        LinearLayout centerColumn = column(Gravity.CENTER, 1);
        centerTop = text(centerColumn);
        center = text(centerColumn);
        centerBottom = text(centerColumn);
        LinearLayout rightColumn = column(Gravity.END, 0);
        rightTop = text(rightColumn);
        right = text(rightColumn);
        rightBottom = text(rightColumn);
        rightIcon = new ImageView(context);
        addPart(rightIcon, 0);
        checkBox = new CheckBox(context);
        addPart(checkBox, 0);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence text = a.getText(0);
        a.recycle();
        if (text != null) setLeftString(text);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("sCenterTextString".equals(attrs.getAttributeName(i))) setCenterString(attrs.getAttributeValue(i));
            if ("sRightTextString".equals(attrs.getAttributeName(i))) setRightString(attrs.getAttributeValue(i));
        }
    }

    private void addPart(View view, float weight) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(weight > 0 ? 0 : -2, -2, weight));
    }

    private LinearLayout column(int gravity, float weight) {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(VERTICAL);
        column.setGravity(gravity);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        column.setPadding(pad, 0, pad, 0);
        addView(column, new LayoutParams(weight > 0 ? 0 : -2, -2, weight));
        return column;
    }

    private AppCompatTextView text(LinearLayout column) {
        AppCompatTextView view = new AppCompatTextView(getContext());
        view.setVisibility(GONE);
        column.addView(view);
        return view;
    }

    private static <V extends View> V shown(V view) {
        view.setVisibility(VISIBLE);
        return view;
    }

    public void setLeftString(CharSequence text) {
        shown(left).setText(text);
    }

    public void setLeftTopString(CharSequence text) {
        shown(leftTop).setText(text);
    }

    public void setLeftBottomString(CharSequence text) {
        shown(leftBottom).setText(text);
    }

    public void setCenterString(CharSequence text) {
        shown(center).setText(text);
    }

    public void setCenterTopString(CharSequence text) {
        shown(centerTop).setText(text);
    }

    public void setCenterBottomString(CharSequence text) {
        shown(centerBottom).setText(text);
    }

    public void setRightString(CharSequence text) {
        shown(right).setText(text);
    }

    public void setRightTopString(CharSequence text) {
        shown(rightTop).setText(text);
    }

    public void setRightBottomString(CharSequence text) {
        shown(rightBottom).setText(text);
    }

    public String getLeftString() {
        return left.getText().toString();
    }

    public String getRightString() {
        return right.getText().toString();
    }

    public AppCompatTextView getLeftTextView() {
        return shown(left);
    }

    public AppCompatTextView getLeftTopTextView() {
        return shown(leftTop);
    }

    public AppCompatTextView getLeftBottomTextView() {
        return shown(leftBottom);
    }

    public AppCompatTextView getCenterTextView() {
        return shown(center);
    }

    public AppCompatTextView getCenterBottomTextView() {
        return shown(centerBottom);
    }

    public AppCompatTextView getRightTextView() {
        return shown(right);
    }

    public AppCompatTextView getRightTopTextView() {
        return shown(rightTop);
    }

    public AppCompatTextView getRightBottomTextView() {
        return shown(rightBottom);
    }

    public ImageView getLeftIconIV() {
        return shown(leftIcon);
    }

    public ImageView getRightIconIV() {
        return shown(rightIcon);
    }

    public void setRightIcon(int resId) {
        shown(rightIcon).setImageResource(resId);
    }

    public void setRightBottomTextColor(int color) {
        rightBottom.setTextColor(color);
    }

    public void setRightTvDrawableLeft(Drawable drawable) {
        shown(right).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public CheckBox getCheckBox() {
        return shown(checkBox);
    }

    public boolean getCbisChecked() {
        return checkBox.isChecked();
    }

    public void setCbChecked(boolean checked) {
        shown(checkBox).setChecked(checked);
    }

    public void setCheckBoxCheckedChangeListener(final OnCheckBoxCheckedChangeListener listener) {
        shown(checkBox).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onCheckedChanged(buttonView, isChecked);
            }
        });
    }

    public void setRightImageViewClickListener(final OnRightImageViewClickListener listener) {
        shown(rightIcon).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener(rightIcon);
            }
        });
    }
}
