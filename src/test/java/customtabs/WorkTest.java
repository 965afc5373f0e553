package customtabs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.pm.ServiceInfo;
import android.os.Looper;

import androidx.lifecycle.F_2;
import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.*;

import futures.SettableResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.concurrent.ExecutionException;

@RunWith(RobolectricTestRunner.class)
public class WorkTest {
    @Test
    public void foregroundTaskPutsTheWorkersServiceInTheForeground() {
        SystemForegroundService service = Robolectric.buildService(SystemForegroundService.class).get();
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "work").build();
        int type = ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC;
        new ForegroundTask(service, 7, notification, type).run();
        assertSame(notification, shadowOf(service).getLastForegroundNotification());
        assertEquals(7, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(type, service.getForegroundServiceType());
    }

    @Test
    public void operationIsInProgressUntilItSucceedsOrFails() throws Exception {
        AuthRequestDispatcher operation = new AuthRequestDispatcher();
        SettableResult result = (SettableResult) operation.payload;
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(u_2.d, ((F_2) operation.target).getValue());
        assertFalse(result.isDone());
        t_2 success = new t_2();
        operation.addListener(success);
        assertSame(success, result.get());

        AuthRequestDispatcher failing = new AuthRequestDispatcher();
        IllegalStateException cause = new IllegalStateException("worker failed");
        r_2 failure = new r_2(cause);
        failing.addListener(failure);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(failure, ((F_2) failing.target).getValue());
        result = (SettableResult) failing.payload;
        assertSame(cause, assertThrows(ExecutionException.class, result::get).getCause());
    }
}
