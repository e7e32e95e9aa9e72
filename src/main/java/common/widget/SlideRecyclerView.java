package common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 可侧滑显示菜单（删除）的 RecyclerView，见 SlideMenuHelper
 */
public class SlideRecyclerView extends RecyclerView {
    private final SlideMenuHelper slide = new SlideMenuHelper(this);

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return slide.handle(e) || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!slide.handle(e)) {
            return super.onTouchEvent(e);
        }
        // The list's own gesture ends while a row is swiped.
        MotionEvent cancel = MotionEvent.obtain(e);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
        return true;
    }

    /**
     * 关闭已打开的菜单
     */
    public void closeMenu() {
        slide.closeMenu();
    }
}
