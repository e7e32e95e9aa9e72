// Stand-in for com.allen.library SuperButton: a Button whose solid shape colour is applied by setUseShape.
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class SuperButton extends AppCompatButton {
    private int solidColor;

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperButton setShapeSolidColor(int color) {
        solidColor = color;
        return this;
    }

    /**
     * Radius is fixed at 5dp here; the library reads it from attributes.
     */
    public void setUseShape() {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(solidColor);
        shape.setCornerRadius(5 * getResources().getDisplayMetrics().density);
        setBackground(shape);
    }
}
