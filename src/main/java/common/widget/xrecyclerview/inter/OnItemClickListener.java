/*
 * Callbacks for SectionAdapter item rows: each gets the parent, the row view, the item and its
 * data index. On a long click, the returned boolean is what the row's long-click listener reports
 * as handled.
 */
package common.widget.xrecyclerview.inter;

import android.view.View;
import android.view.ViewGroup;

/**
 * SectionAdapter 条目点击/长按
 */
public interface OnItemClickListener {
    void onItemClick(ViewGroup parent, View view, Object item, int position);

    boolean onItemLongClick(ViewGroup parent, View view, Object item, int position);
}
