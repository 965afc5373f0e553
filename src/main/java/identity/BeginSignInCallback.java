/*
 * Callback for begin-sign-in calls: ResultListener reads the answer as a BeginSignInResult and
 * completes or fails the task.
 */
package identity;

import com.google.android.gms.auth.api.identity.BeginSignInResult;

import remote.ResultListener;

import tasks.TaskSource;

public final class BeginSignInCallback extends ResultListener {
    public BeginSignInCallback(final TaskSource source) {
        super("com.google.android.gms.auth.api.identity.internal.IBeginSignInCallback", source, BeginSignInResult.CREATOR);
    }
}
