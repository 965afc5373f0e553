/*
 * Carries a bundle-only browser event to the main thread. Type 1 passes the bundle to
 * onMessageChannelReady; types 0, 2 and any other value, such as the 3 SessionStub uses, only
 * dereference the callback, which throws if it is null.
 */
package customtabs;

import android.os.Bundle;

public final class ServiceCallbackTask implements Runnable {
    public final int type;
    public final SessionStub session;
    public final Bundle extras;

    public ServiceCallbackTask(final SessionStub session,
                               final Bundle extras, int type) {
        this.type = type;
        this.session = session;
        this.extras = extras;
    }

    @Override
    public final void run() {
        int t = this.type;
        SessionStub s = this.session;
        switch (t) {
            default:
                SessionCallback c = s.callback;
                c.getClass();
                return;
            case 1:
                Bundle b = this.extras;
                SessionCallback c2 = s.callback;
                c2.onMessageChannelReady(b);
                return;
            case 2:
                SessionCallback c3 = s.callback;
                c3.getClass();
                return;
        }
    }
}
