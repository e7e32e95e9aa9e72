/*
 * A LinearLayoutManager whose smoothScrollToPosition uses a slower custom scroller. Each call
 * builds a new scroller aimed at the target position and starts it.
 */
package valletor.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLayoutManager extends LinearLayoutManager {

    public SmoothScrollLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            // For a densityDpi of 480, this gives 150/480 = 0.3125 ms per pixel. Higher-density
            // screens therefore take less time per pixel but the same time per inch.
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                //每英寸150毫秒，滚动更慢更平滑
                return 150f / displayMetrics.densityDpi;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
