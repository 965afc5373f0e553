/*
 * Callback for sign-in intent calls; the service's answer is read as a PendingIntent that
 * completes the task.
 */
package identity;

import android.app.PendingIntent;

import remote.ResultListener;

import tasks.TaskSource;

public final class SignInIntentCallback extends ResultListener {
    public SignInIntentCallback(final TaskSource source) {
        super("com.google.android.gms.auth.api.identity.internal.IGetSignInIntentCallback", source, PendingIntent.CREATOR);
    }
}
