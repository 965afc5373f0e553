/*
 * Binds the auth proxy service under service id 16 with its start action, and wraps the returned
 * binder in ProxyService.
 */
package authproxy;

import android.content.Context;
import android.os.Looper;

import remote.RemoteClient;

public final class ProxyClient extends RemoteClient {
    public ProxyClient(final Context context, final Looper looper) {
        super(context, looper, 16, ProxyService.DESCRIPTOR,
                "com.google.android.gms.auth.service.START", ProxyService::new);
    }
}
