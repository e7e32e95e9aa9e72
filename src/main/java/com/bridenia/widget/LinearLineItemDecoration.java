/*
 * Draws a divider under each item of a vertical list. getItemOffsets reserves lineHeight of empty
 * space below every item, and onDraw fills exactly that space with a rectangle, inset by the
 * list's padding plus the given left and right insets.
 */
package com.bridenia.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖向列表每项下方的分割线，左右各缩进
 */
public class LinearLineItemDecoration extends RecyclerView.ItemDecoration {
    private int lineHeight;
    private int paddingLeft;
    private int paddingRight;
    /**
     * One Paint is reused for every rectangle; its colour is fixed in the constructor.
     */
    private Paint paint = new Paint();

    public LinearLineItemDecoration(int lineHeight, int paddingLeft, int paddingRight) {
        this.lineHeight = lineHeight;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        paint.setColor(0xFFEEEEEE);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = lineHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + paddingLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - paddingRight;
        // Only attached children are visited, so lines are drawn just for items currently laid
        // out.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Starts the line below the child's bottom margin, so it lands in the reserved offset
            // rather than over the margin. The cast holds because RecyclerView children carry
            // RecyclerView.LayoutParams.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + lineHeight, paint);
        }
    }
}
