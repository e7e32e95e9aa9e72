/*
 * Checks RxTimerUtil's repeating interval and its one-shot timer on virtual time. The computation
 * scheduler is swapped for a TestScheduler and advance() moves time. Ticks reach the list only
 * once the main looper runs. The swap is set before each test and undone after it.
 */
package valletor.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxTimerUtilTest {
    /**
     * A new instance for each test method, as JUnit creates one per test, so time and ticks start
     * at zero every time.
     */
    private final TestScheduler clock = new TestScheduler();
    private final List<Long> ticks = new ArrayList<>();

    @Before
    public void useTestClock() {
        // Every computation scheduler request gets the test clock, so only advance() moves the
        // timers.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void resetClock() {
        // Restores RxJava's own schedulers for the tests that run later.
        RxJavaPlugins.reset();
    }

    private void advance(long millis) {
        clock.advanceTimeBy(millis, TimeUnit.MILLISECONDS);
    }

    private void runMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void intervalTicksReachTheMainLooperUntilCancelled() {
        RxTimerUtil timer = new RxTimerUtil();
        timer.interval(1000, ticks::add);
        advance(2500);
        // At 2500 ms ticks 0 and 1 are due, yet neither has reached the list before the main
        // looper runs.
        assertEquals(Collections.emptyList(), ticks);
        runMainLooper();
        assertEquals(Arrays.asList(0L, 1L), ticks);
        timer.cancel();
        // Without the cancel, 5000 more ms would give ticks 2 to 6; none arrive.
        advance(5000);
        runMainLooper();
        assertEquals(Arrays.asList(0L, 1L), ticks);
    }

    @Test
    public void timerFiresOnceAfterItsDelay() {
        new RxTimerUtil().timer(1500, ticks::add);
        // One millisecond short of the 1500 ms delay nothing fires. After a further 10000 ms only
        // the single tick 0 has come.
        advance(1499);
        runMainLooper();
        assertEquals(Collections.emptyList(), ticks);
        advance(10000);
        runMainLooper();
        assertEquals(Collections.singletonList(0L), ticks);
    }
}
