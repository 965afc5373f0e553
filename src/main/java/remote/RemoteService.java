package remote;

import android.os.IBinder;

import identity.ServiceProxy;

/**
 * The service of kinds 3 (code 5) and 4 (code 2): a string, then the listener.
 */
public final class RemoteService extends ServiceProxy {
    public static final String DESCRIPTOR = "remote.IRemoteService";

    public RemoteService(final IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
