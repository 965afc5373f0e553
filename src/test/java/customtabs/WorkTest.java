/*
 * Robolectric tests for two pieces of customtabs. ForegroundTask must pass its notification, id
 * and type to a SystemForegroundService, which the service's shadow records. AuthRequestDispatcher
 * must report IN_PROGRESS in both its state and its result future until markState is called, then
 * expose the marked state in both.
 */
package customtabs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.pm.ServiceInfo;
import android.os.Looper;

import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.Operation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.concurrent.ExecutionException;

@RunWith(RobolectricTestRunner.class)
public class WorkTest {
    @Test
    public void foregroundTaskPutsTheWorkersServiceInTheForeground() {
        // The service is built without running onCreate, since the test only reads what its shadow
        // records from the foreground call.
        SystemForegroundService service = Robolectric.buildService(SystemForegroundService.class).get();
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "work").build();
        int type = ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC;
        // The id 7 given here is the one checked against the shadow's last foreground notification
        // id.
        new ForegroundTask(service, 7, notification, type).run();
        assertSame(notification, shadowOf(service).getLastForegroundNotification());
        assertEquals(7, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(type, service.getForegroundServiceType());
    }

    @Test
    public void operationIsInProgressUntilItSucceedsOrFails() throws Exception {
        AuthRequestDispatcher operation = new AuthRequestDispatcher();
        // The main looper's queued tasks run first, so IN_PROGRESS is still the state once any
        // posted main-thread work has landed.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Operation.IN_PROGRESS, operation.getState().getValue());
        assertFalse(operation.getResult().isDone());
        // Marking SUCCESS completes the result future, which then yields the same SUCCESS object.
        operation.markState(Operation.SUCCESS);
        assertTrue(operation.getResult().isDone());
        assertSame(Operation.SUCCESS, operation.getResult().get());

        AuthRequestDispatcher failing = new AuthRequestDispatcher();
        IllegalStateException cause = new IllegalStateException("worker failed");
        Operation.State.FAILURE failure = new Operation.State.FAILURE(cause);
        failing.markState(failure);
        // The looper is idled after markState, so the FAILURE state is read only once queued
        // main-thread work has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(failure, failing.getState().getValue());
        assertTrue(failing.getResult().isDone());
        // A failed future's get throws ExecutionException, and its cause must be the exact
        // throwable that was wrapped in FAILURE.
        assertSame(cause, assertThrows(ExecutionException.class, failing.getResult()::get).getCause());
    }
}
