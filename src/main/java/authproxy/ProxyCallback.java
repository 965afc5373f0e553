/*
 * Callback for auth proxy calls: ResultListener reads the service's answer as a ProxyResponse and
 * completes or fails the task with it.
 */
package authproxy;

import com.google.android.gms.auth.api.proxy.ProxyResponse;

import remote.ResultListener;

import tasks.TaskSource;

public final class ProxyCallback extends ResultListener {
    /** Type 0 is the only type. */
    public ProxyCallback(final TaskSource source, final int type) {
        super("com.google.android.gms.auth.api.internal.IAuthCallbacks", source, ProxyResponse.CREATOR);
    }
}
