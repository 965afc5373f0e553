/*
 * Binds the credential saving service under service id 223 with its start action, and wraps the
 * returned binder in SavingService.
 */
package identity;

import android.content.Context;
import android.os.Looper;

import remote.RemoteClient;

public final class SavingClient extends RemoteClient {
    public SavingClient(final Context context, final Looper looper) {
        super(context, looper, 223, SavingService.DESCRIPTOR,
                "com.google.android.gms.auth.api.identity.service.credentialsaving.START", SavingService::new);
    }
}
