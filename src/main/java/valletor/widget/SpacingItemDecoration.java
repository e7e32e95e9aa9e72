/*
 * Sets item spacing for a grid so that the outer edges and the gaps between cells are equal. Only
 * the first row or column gets the leading edge, every item gets the trailing edge, and the
 * cross-axis space is split by span index.
 */
package valletor.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 添加RecyclerView 不同样式之间的边距
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int leftRight;//左右边距
    private int topBottom;//上下边距

    public SpacingItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Nothing is drawn here; spacing comes only from the offsets.
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // This cast requires the RecyclerView to use a GridLayoutManager.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();

        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int column = layoutManager.getSpanCount();
        if (layoutManager.getOrientation() == OrientationHelper.VERTICAL) {//竖向滚动
            // Only the first span group gets a top offset. Every item gets a bottom offset, so
            // there is exactly one topBottom between rows.
            if (layoutManager.getSpanSizeLookup().getSpanGroupIndex(childAdapterPosition, column) == 0) {
                outRect.top = topBottom;
            }
            outRect.bottom = topBottom;
            // A full-width item gets the whole margin on both sides.
            if (layoutParams.getSpanSize() == column) {
                outRect.left = leftRight;
                outRect.right = leftRight;
            } else {
                // For column=3 and leftRight=30, span indexes 0, 1 and 2 get left/right offsets of
                // 30/10, 20/20 and 10/30. The outer edges are 30 and each gap is 10+20=30. Each
                // item totals 40, so the cells stay equal in width.
                float v = (column - layoutParams.getSpanIndex());
                outRect.left = (int) (v / column * leftRight);
                outRect.right = (int) ((float) leftRight * (column + 1) / column - outRect.left);
            }
        } else {
            // This mirrors the vertical case with the axes swapped. Rows are split along top and
            // bottom using topBottom.
            if (layoutManager.getSpanSizeLookup().getSpanGroupIndex(childAdapterPosition, column) == 0) {
                outRect.left = leftRight;
            }
            outRect.right = leftRight;
            if (layoutParams.getSpanSize() == column) {
                outRect.top = topBottom;
                outRect.bottom = topBottom;
            } else {
                float v = (column - layoutParams.getSpanIndex());
                outRect.top = (int) (v / column * topBottom);
                outRect.bottom = (int) ((float) topBottom * (column + 1) / column - outRect.top);
            }

        }
    }
}
