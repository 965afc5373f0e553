/*
 * Callback for saving a password: ResultListener reads the answer as a SavePasswordResult and
 * completes or fails the task.
 */
package identity;

import com.google.android.gms.auth.api.identity.SavePasswordResult;

import remote.ResultListener;

import tasks.TaskSource;

public final class SavePasswordCallback extends ResultListener {
    public SavePasswordCallback(final TaskSource source) {
        super("com.google.android.gms.auth.api.identity.internal.ISavePasswordCallback", source, SavePasswordResult.CREATOR);
    }
}
