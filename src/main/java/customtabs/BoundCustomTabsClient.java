/*
 * Concrete CustomTabsClient that the service connection builds once the browser service binds.
 */
package customtabs;

import android.content.ComponentName;

public final class BoundCustomTabsClient extends CustomTabsClient {
    public BoundCustomTabsClient(final aidl.ICustomTabsService customTabsConnection,
                                 final ComponentName bindToServiceName) {
        super(customTabsConnection, bindToServiceName);
    }
}
