/*
 * Receives the browser's calls on a session's callback binder. onTransact checks the interface
 * token, selects the method by transaction code, reads that method's arguments in the order they
 * were written, and calls the matching abstract ICustomTabsCallback method. An unknown code inside
 * the user range returns false.
 */
package aidl;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A session's callback binder: decodes each call the browser makes and hands it to the matching
 * method of ICustomTabsCallback.
 */
public abstract class CustomTabsStub extends Binder implements ICustomTabsCallback {
    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(final int code, final Parcel data, final Parcel reply,
                                 final int flags) throws RemoteException {
        // Codes above the user transaction range are system transactions, such as interface
        // queries, and Binder handles them itself.
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        switch (code) {
            case 3:
                extraCallback(data.readString(), extras(data));
                break;
            case 4:
                onMessageChannelReady(extras(data));
                break;
            case 5:
                onPostMessage(data.readString(), extras(data));
                break;
            case 6:
                // The Uri and the bundle are typed objects, so each carries a presence flag first;
                // the boolean travels as an int, where nonzero means true.
                onRelationshipValidationResult(data.readInt(), data.readTypedObject(Uri.CREATOR),
                        data.readInt() != 0, extras(data));
                break;
            case 8:
                onActivityResized(data.readInt(), data.readInt(), extras(data));
                break;
            case 9:
                onWarmupCompleted(extras(data));
                break;
            case 10:
                onActivityLayout(data.readInt(), data.readInt(), data.readInt(), data.readInt(),
                        data.readInt(), extras(data));
                break;
            case 11:
                onMinimized(extras(data));
                break;
            case 12:
                onUnminimized(extras(data));
                break;
            default:
                return false;
        }
        // Writes the no-exception marker that the caller's readException expects, skipped when no
        // reply parcel is given.
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }

    private static Bundle extras(final Parcel data) {
        return data.readTypedObject(Bundle.CREATOR);
    }
}
