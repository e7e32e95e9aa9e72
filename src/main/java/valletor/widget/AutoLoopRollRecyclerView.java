/*
 * Auto-advances a RecyclerView on a timer. start posts a shared AutoPollTask after the interval;
 * each time it runs, the task scrolls in the chosen roll mode and posts itself again, and stop
 * cancels it. The task reads the view's running and canRun flags, its roll type and its interval
 * on every tick, so changes to them take effect at the next tick.
 */
package valletor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class AutoLoopRollRecyclerView extends RecyclerView {

    private boolean canRun;
    private boolean running;
    private long millisecond = TIME_AUTO_POLL;
    public static final int ROLL_TYPE_SCROLL_TO_POSITION = 0;
    public static final int ROLL_TYPE_SCROLL_BY = 1;
    private int rollType = ROLL_TYPE_SCROLL_TO_POSITION;
    private static final long TIME_AUTO_POLL = 5000;

    public AutoLoopRollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A single task instance is posted and removed, so removeCallbacks in stop can find and cancel
     * the pending run.
     */
    AutoPollTask autoPollTask = new AutoPollTask(this);

    public void start() {
        // Stopping first keeps a second pending copy of the task from doubling the scroll rate.
        if (running) {
            stop();
        }
        canRun = true;
        running = true;
        postDelayed(autoPollTask, millisecond);
    }

    public void stop() {
        // Clearing running also stops a tick that is already executing from posting itself again.
        running = false;
        removeCallbacks(autoPollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ev.getAction();
        return false;
    }


    /**
     * The new interval and mode apply at the next post. A rollType matching neither case skips the
     * scroll but still reposts.
     */
    public void setTimeRollTime(long millisecond, int rollType) {
        this.millisecond = millisecond;
        this.rollType = rollType;
    }

    static class AutoPollTask implements Runnable {

        //弱引用，避免任务持有视图导致内存泄漏
        private final WeakReference<AutoLoopRollRecyclerView> mReference;
        /**
         * This is the next target position. Each tick it moves two items ahead: 3, 5, 7 and so on.
         */
        private int scrollPosition = 3;

        public AutoPollTask(AutoLoopRollRecyclerView others) {
            mReference = new WeakReference<>(others);
        }

        @Override
        public void run() {
            AutoLoopRollRecyclerView others = mReference.get();
            if (others != null && others.running && others.canRun) {
                //按设定的间隔滚动，然后重新投递自身
                switch (others.rollType) {
                    case ROLL_TYPE_SCROLL_TO_POSITION:
                        others.smoothScrollToPosition(scrollPosition);
                        scrollPosition = scrollPosition + 2;
                        break;
                    case ROLL_TYPE_SCROLL_BY:
                        // This moves one pixel on each axis per tick.
                        others.scrollBy(1, 1);
                        break;
                }
                others.postDelayed(others.autoPollTask, others.millisecond);
            }
        }
    }

}
