/*
 * Callback for phone number hint calls; the answer is read as a PendingIntent that completes the
 * task.
 */
package identity;

import android.app.PendingIntent;

import remote.ResultListener;

import tasks.TaskSource;

public final class PhoneNumberHintCallback extends ResultListener {
    public PhoneNumberHintCallback(final TaskSource source) {
        super("com.google.android.gms.auth.api.identity.internal.IGetPhoneNumberHintIntentCallback", source, PendingIntent.CREATOR);
    }
}
