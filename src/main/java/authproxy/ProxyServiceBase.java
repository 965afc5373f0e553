/*
 * Plain ServiceProxy subclass that ProxyService extends, passing its descriptor through.
 */
package authproxy;

import android.os.IBinder;

import identity.ServiceProxy;

public class ProxyServiceBase extends ServiceProxy {
    public ProxyServiceBase(final IBinder remote, final String descriptor) {
        super(remote, descriptor);
    }
}
