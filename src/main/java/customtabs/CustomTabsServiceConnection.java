/*
 * Turns the binder from a service bind into a BoundCustomTabsClient and hands it to the subclass's
 * onConnected. applicationContext must be set before the bind completes, or connecting throws.
 */
package customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    public Context applicationContext;

    public abstract void onConnected(BoundCustomTabsClient boundCustomTabsClient);

    @Override
    public final void onServiceConnected(final ComponentName service, final IBinder binder) {
        if (this.applicationContext == null) {
            throw new IllegalStateException(
                    "Custom Tabs Service connected before an applicationcontext has been provided.");
        }
        aidl.ICustomTabsService cts;
        if (binder == null) {
            cts = null;
        } else {
            // In the same process queryLocalInterface returns the stub itself; otherwise a proxy
            // is built around the raw binder. A null binder yields a client with a null
            // connection.
            IInterface iitf = binder.queryLocalInterface(aidl.ICustomTabsService.DESCRIPTOR);
            if (iitf instanceof aidl.ICustomTabsService) {
                cts = (aidl.ICustomTabsService) iitf;
            } else {
                aidl.CustomTabsServiceProxy p = new aidl.CustomTabsServiceProxy();
                p.remote = binder;
                cts = p;
            }
        }
        this.onConnected(new BoundCustomTabsClient(cts, service));
    }
}
