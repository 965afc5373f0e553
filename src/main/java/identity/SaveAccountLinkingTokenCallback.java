/*
 * Callback for saving an account linking token: ResultListener reads the answer as a
 * SaveAccountLinkingTokenResult and completes or fails the source's task.
 */
package identity;

import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenResult;

import remote.ResultListener;

import tasks.TaskSource;

public final class SaveAccountLinkingTokenCallback extends ResultListener {
    public SaveAccountLinkingTokenCallback(final TaskSource source) {
        super("com.google.android.gms.auth.api.identity.internal.ISaveAccountLinkingTokenCallback", source, SaveAccountLinkingTokenResult.CREATOR);
    }
}
