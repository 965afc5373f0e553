/*
 * Declares the browser-side Custom Tabs calls the app makes, which CustomTabsServiceProxy carries
 * across processes.
 */
package aidl;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ICustomTabsService extends IInterface {
    /**
     * Token written first in every call parcel.
     */
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";

    boolean newSession(ICustomTabsCallback callback) throws RemoteException;

    void sendExtraCommand(ICustomTabsCallback callback, String name, Bundle extras)
            throws RemoteException;
}
