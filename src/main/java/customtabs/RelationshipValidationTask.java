/*
 * Holds one relationship validation result so it can be delivered later as a Runnable. When run,
 * it reads the session's callback and passes the stored values through.
 */
package customtabs;

import android.net.Uri;
import android.os.Bundle;

public final class RelationshipValidationTask implements Runnable {
    public final SessionStub session;
    public final int code;
    public final Uri uri;
    public final boolean flag;
    public final Bundle extras;

    public RelationshipValidationTask(final SessionStub session, final int code,
                                      final Uri uri, final boolean flag, final Bundle extras) {
        this.session = session;
        this.code = code;
        this.uri = uri;
        this.flag = flag;
        this.extras = extras;
    }

    @Override
    public final void run() {
        // Forwards the stored result unchanged, in the order code, uri, flag, extras.
        int c = this.code;
        Uri uri = this.uri;
        boolean f = this.flag;
        Bundle b = this.extras;
        SessionStub s = this.session;
        // The callback is read when the task runs, not when it is built, so the session must have
        // it set by then.
        SessionCallback c2 = s.callback;
        c2.onRelationshipValidationResult(c, uri, f, b);
    }
}
