/*
 * Links its child views to a ViewPager in both directions. Tapping child i jumps straight to page
 * i, and each page change marks the matching child selected while every other child is deselected.
 */
package com.bridenia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * 底部导航：每个子 View 是一个 tab，第 i 个子 View 对应 ViewPager 第 i 页，选中的 tab 为 selected 状态
 */
public class AlphaTabsIndicator extends LinearLayout {

    public AlphaTabsIndicator(Context context) {
        super(context);
    }

    public AlphaTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(final ViewPager viewPager) {
        // Only children present when this runs get click listeners. Children added afterwards are
        // not wired.
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(v -> viewPager.setCurrentItem(position, false));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Syncs the selection with the pager's current page right away, since no page-change event
        // reports the starting page.
        select(viewPager.getCurrentItem());
    }

    /**
     * 回到第一个 tab
     */
    public void reset() {
        // Changes only the selected state. The pager's page stays where it is.
        select(0);
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // A position with no matching child leaves every child unselected.
            getChildAt(i).setSelected(i == position);
        }
    }
}
