/*
 * Binder callback object the browser calls into for one session, forwarding each event to the
 * app's SessionCallback. Binder calls arrive on binder threads, so events are posted to a
 * main-looper handler and reach the callback on the main thread in posting order.
 */
package customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class SessionStub extends aidl.CustomTabsStub {
    public final SessionCallback callback;
    public final Handler handler;

    public SessionStub(final SessionCallback callback) {
        this.callback = callback;
        // Registering under the callback descriptor lets queryLocalInterface hand back this stub
        // itself to callers in the same process.
        this.attachInterface(this, aidl.ICustomTabsCallback.DESCRIPTOR);
        this.handler = new Handler(Looper.getMainLooper());
    }

    // Each call of the browser is posted as the matching task, which calls the app's callback.
    @Override
    public void extraCallback(final String name, final Bundle extras) {
        this.handler.post(new BundleCallbackTask(this, name, extras, 0));
    }

    @Override
    public void onPostMessage(final String message, final Bundle extras) {
        this.handler.post(new BundleCallbackTask(this, message, extras, 1));
    }

    @Override
    public void onMessageChannelReady(final Bundle extras) {
        this.handler.post(new ServiceCallbackTask(this, extras, 1));
    }

    @Override
    public void onRelationshipValidationResult(final int relation, final Uri origin,
                                               final boolean result, final Bundle extras) {
        this.handler.post(new RelationshipValidationTask(this, relation, origin, result, extras));
    }

    @Override
    public void onActivityResized(final int height, final int width, final Bundle extras) {
        // Height and width travel as the ForegroundTask id and flags and come back out in the same
        // order.
        this.handler.post(new ForegroundTask(this, height, width, extras));
    }

    @Override
    public void onActivityLayout(final int left, final int top, final int right,
                                 final int bottom, final int state, final Bundle extras) {
        this.handler.post(new NoopTask(this, left, top, right, bottom, state, extras));
    }

    @Override
    public void onWarmupCompleted(final Bundle extras) {
        // Warmup, minimize and unminimize use ServiceCallbackTask types 0, 2 and 3, none of which
        // reach a callback method.
        this.handler.post(new ServiceCallbackTask(this, extras, 0));
    }

    @Override
    public void onMinimized(final Bundle extras) {
        this.handler.post(new ServiceCallbackTask(this, extras, 2));
    }

    @Override
    public void onUnminimized(final Bundle extras) {
        this.handler.post(new ServiceCallbackTask(this, extras, 3));
    }
}
