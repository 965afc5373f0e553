package authproxy;

import android.os.IBinder;

/**
 * The auth proxy service: code 1 sends a ProxyRequest, callback first.
 */
public final class ProxyService extends ProxyServiceBase {
    public static final String DESCRIPTOR = "com.google.android.gms.auth.api.internal.IAuthService";

    public ProxyService(final IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
