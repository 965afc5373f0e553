/*
 * Carries one string-and-bundle browser event onto the main thread for the session's callback.
 * SessionStub creates it with type 0 for extraCallback and 1 for onPostMessage; run forwards to
 * onExtraCallback or onPostMessage, treating any type other than 0 as a posted message.
 */
package customtabs;

import android.os.Bundle;

public final class BundleCallbackTask implements Runnable {
    public final int type;
    public final SessionStub session;
    public final String name;
    public final Bundle extras;

    public BundleCallbackTask(final SessionStub session,
                              final String name, final Bundle extras, int type) {
        this.type = type;
        this.session = session;
        this.name = name;
        this.extras = extras;
    }

    @Override
    public final void run() {
        int t = this.type;
        Bundle e = this.extras;
        String n = this.name;
        SessionStub s = this.session;
        switch (t) {
            case 0:
                SessionCallback c1 = s.callback;
                // The callback takes the bundle first and the name second, the reverse of the
                // constructor's order.
                c1.onExtraCallback(e, n);
                break;
            default:
                SessionCallback c2 = s.callback;
                c2.onPostMessage(e, n);
        }
    }
}
