/*
 * Runnable posted for a browser layout event; running it only dereferences the session's callback,
 * so its only effect is a NullPointerException when that callback is null.
 */
package customtabs;

import android.os.Bundle;

public final class NoopTask implements Runnable {
    public final SessionStub session;

    public NoopTask(final SessionStub session, final int first, final int second,
                    final int third, final int fourth, final int fifth, final Bundle extras) {
        this.session = session;
    }

    @Override
    public final void run() {
        SessionStub s = this.session;
        SessionCallback c1 = s.callback;
        c1.getClass();
    }
}
