/*
 * Holds one browser session: the service, the callback stub that identifies the session to the
 * service, and the browser's component name. sendCommand sends a named extra command under a lock,
 * so calls from several threads reach the service one at a time.
 */
package customtabs;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;

public final class CustomTabsSession {
    public final PendingIntent sessionId;
    public final aidl.ICustomTabsService service;
    public final aidl.ICustomTabsCallback callback;
    public final Object lock = new Object();
    public final ComponentName componentName;

    public CustomTabsSession(final aidl.ICustomTabsService service,
                             final SessionStub callback, final ComponentName componentName) {
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
        this.sessionId = null;
    }

    public final void sendCommand(final String commandName) {
        Bundle b = new Bundle();
        if (this.sessionId != null) {
            b.putParcelable("android.support.customtabs.extra.SESSION_ID", this.sessionId);
        }
        synchronized (this.lock) {
            try {
                this.service.sendExtraCommand(this.callback, commandName, b);
            } catch (RemoteException ignored) {
            }
        }
    }
}
