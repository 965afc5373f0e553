package customtabs;

import android.os.Handler;
import android.os.Looper;

public final class SessionStub extends aidl.CustomTabsStub {
    public final SessionCallback callback;
    public final Handler handler;

    public SessionStub(final SessionCallback callback) {
        this.callback = callback;
        this.attachInterface(this, aidl.ICustomTabsCallback.DESCRIPTOR);
        // Bound to the main looper, so work posted here runs on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
    }
}
