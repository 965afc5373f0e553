/*
 * Client side of the Custom Tabs service interface. Each call starts its parcel through
 * obtainParcel, which writes the interface token and the callback's binder, then adds its own
 * arguments. transact sends the parcel, rethrows any exception the service wrote, reads an int
 * answer and recycles both parcels. newSession turns a nonzero answer into true, and
 * sendExtraCommand sends under POST_MESSAGE.
 */
package aidl;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Forwards calls to a browser's Custom Tabs service binder in another process.
 */
public final class CustomTabsServiceProxy implements ICustomTabsService {
    /**
     * Binder of the browser's service, which must be set before any call because transact
     * dereferences it.
     */
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public boolean newSession(final ICustomTabsCallback callback) throws RemoteException {
        return transact(CustomTabsServiceIds.NEW_SESSION, obtainParcel(callback)) != 0;
    }

    @Override
    public void sendExtraCommand(final ICustomTabsCallback callback, final String name,
                                 final Bundle extras) throws RemoteException {
        Parcel data = obtainParcel(callback);
        data.writeString(name);
        data.writeTypedObject(extras, 0);
        transact(CustomTabsServiceIds.POST_MESSAGE, data);
    }

    private static Parcel obtainParcel(final ICustomTabsCallback callback) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        data.writeStrongBinder(callback.asBinder());
        return data;
    }

    /** Sends data, recycles it and returns the int the service answers. */
    private int transact(final int code, final Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            // Rethrows an exception written by the service before the int answer is read.
            reply.readException();
            return reply.readInt();
        } finally {
            // Both parcels are recycled even when the call throws, so a failed call leaks neither.
            reply.recycle();
            data.recycle();
        }
    }
}
