/*
 * Callback for authorization calls: ResultListener reads the answer as an AuthorizationResult and
 * completes or fails the source's task.
 */
package identity;

import com.google.android.gms.auth.api.identity.AuthorizationResult;

import remote.ResultListener;

import tasks.TaskSource;

public final class AuthorizationCallback extends ResultListener {
    public AuthorizationCallback(final TaskSource source) {
        super("com.google.android.gms.auth.api.identity.internal.IAuthorizationCallback", source, AuthorizationResult.CREATOR);
    }
}
