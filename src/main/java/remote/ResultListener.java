package remote;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;

import tasks.TaskSource;

/**
 * A callback the service answers (code 1) with a Status and the result, which completes the task
 * or fails it with an ApiException. The other callbacks extend it with their own result type.
 */
public class ResultListener extends Binder implements IInterface {
    private final TaskSource source;
    private final Parcelable.Creator<?> result;

    public ResultListener(final TaskSource source) {
        this("remote.IResultListener", source, Bundle.CREATOR);
    }

    /** With a null result type, the service answers with the Status alone. */
    protected ResultListener(final String descriptor, final TaskSource source,
                             final Parcelable.Creator<?> result) {
        this.attachInterface(this, descriptor);
        this.source = source;
        this.result = result;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(final int code, final Parcel data, final Parcel reply,
                                 final int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        Status status = data.readTypedObject(Status.CREATOR);
        Object value = this.result == null ? null : data.readTypedObject(this.result);
        TaskUtil.setResultOrApiException(status, value, this.source);
        return true;
    }
}
