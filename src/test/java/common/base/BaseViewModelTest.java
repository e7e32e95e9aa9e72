/*
 * Records every value of a BaseViewModel's refresh status through a forever observer and checks
 * that refreshing and refreshFinished count open requests. REFRESHING is reported when the count
 * leaves zero, and DONE only when the last open request finishes. A finish with no request open is
 * ignored, so the count never drops below zero and a later refreshing is still reported.
 */
package common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseViewModelTest {
    private final BaseViewModel viewModel = new BaseViewModel();
    private final List<Integer> statuses = new ArrayList<>();

    @Before
    public void observe() {
        viewModel.getRefreshStatus().observeForever(statuses::add);
    }

    private static void idle() {
        // Runs every pending main-looper message, so that status updates queued there reach the
        // observer before a check.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void overlappingRequestsReportRefreshingOnceAndDoneAfterTheLast() {
        viewModel.refreshing();
        // A second overlapping request adds nothing to the list.
        viewModel.refreshing();
        // One request is still open after this, so DONE must not appear yet.
        viewModel.refreshFinished();
        idle();
        assertEquals(Arrays.asList(BaseViewModel.REFRESH_STATUS_REFRESHING), statuses);
        viewModel.refreshFinished();
        idle();
        assertEquals(Arrays.asList(BaseViewModel.REFRESH_STATUS_REFRESHING, BaseViewModel.REFRESH_STATUS_DONE), statuses);
    }

    @Test
    public void finishWithoutOpenRequestDoesNotCountBelowZero() {
        viewModel.refreshFinished();
        idle();
        assertTrue(statuses.isEmpty());
        viewModel.refreshing();
        idle();
        assertEquals(Arrays.asList(BaseViewModel.REFRESH_STATUS_REFRESHING), statuses);
    }
}
