/*
 * Binds the authorization service under service id 219 with its start action, and wraps the
 * returned binder in AuthorizationService.
 */
package identity;

import android.content.Context;
import android.os.Looper;

import remote.RemoteClient;

public final class AuthorizationGmsClient extends RemoteClient {
    public AuthorizationGmsClient(final Context context, final Looper looper) {
        super(context, looper, 219, AuthorizationService.DESCRIPTOR,
                "com.google.android.gms.auth.api.identity.service.authorization.START", AuthorizationService::new);
    }
}
