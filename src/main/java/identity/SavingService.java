/*
 * Proxy for the credential saving service; its call parcels begin with this descriptor as the
 * interface token.
 */
package identity;

import android.os.IBinder;

public final class SavingService extends ServiceProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.auth.api.identity.internal.ICredentialSavingService";

    public SavingService(final IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
