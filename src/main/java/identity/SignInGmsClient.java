/*
 * Binds the sign-in service under service id 212 with its start action, and wraps the returned
 * binder in SignInService.
 */
package identity;

import android.content.Context;
import android.os.Looper;

import remote.RemoteClient;

public final class SignInGmsClient extends RemoteClient {
    public SignInGmsClient(final Context context, final Looper looper) {
        super(context, looper, 212, SignInService.DESCRIPTOR,
                "com.google.android.gms.auth.api.identity.service.signin.START", SignInService::new);
    }
}
