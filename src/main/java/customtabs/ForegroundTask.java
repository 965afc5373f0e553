/*
 * Carries one of two deferred calls, chosen by type. Type 1, built with a SystemForegroundService,
 * starts that service in the foreground with the given id and notification. Type 0, built with a
 * SessionStub, forwards a browser resize to the session callback. The notification field holds
 * either the Notification or the extras Bundle, and run casts it back by type.
 */
package customtabs;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundTask implements Runnable {
    public final int type;
    public final Object target;
    public final int id;
    public final int flags;
    public final Parcelable notification;

    public ForegroundTask(final SystemForegroundService systemForegroundService, final int id,
                          final Notification notification, int flags) {
        this.type = 1;
        this.target = systemForegroundService;
        this.id = id;
        this.notification = notification;
        this.flags = flags;
    }

    public ForegroundTask(final SessionStub session, final int id,
                          int flags, final Bundle extras) {
        this.type = 0;
        this.target = session;
        this.id = id;
        this.flags = flags;
        this.notification = extras;
    }

    @Override
    public final void run() {
        int t = this.type;
        int fl = this.flags;
        Object o = this.target;
        int i = this.id;
        Parcelable n = this.notification;
        switch (t) {
            default:
                SessionStub s = (SessionStub) o;
                SessionCallback c = s.callback;
                // Receives the id and flags as height and width, in the order SessionStub passed
                // them.
                c.onActivityResized(i, fl, (Bundle) n);
                break;
            case 1:
                SystemForegroundService sfs = (SystemForegroundService) o;
                // Android 10 added the overload taking foreground service type flags; on older
                // releases the flags are not passed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    sfs.startForeground(i, (Notification) n, fl);
                } else {
                    sfs.startForeground(i, (Notification) n);
                }
        }
    }
}
