/*
 * BaseGmsClient drives the connection and asks this class for three values fixed at construction:
 * the start action to bind, the service descriptor, and a proxy built from the binder it gets
 * back. The public constructor targets RemoteService with service id 0; subclasses pass their own
 * id, descriptor, action and proxy constructor.
 */
package remote;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.GmsClientSupervisor;

import java.util.function.Function;

/**
 * A client of one Play services service: binds it through the broker and wraps its binder in the
 * service's proxy. The other clients extend it.
 */
public class RemoteClient extends BaseGmsClient<IInterface> {
    private final String descriptor;
    private final String action;
    private final Function<IBinder, IInterface> proxy;

    public RemoteClient(final Context context, final Looper looper) {
        this(context, looper, 0, RemoteService.DESCRIPTOR, "remote.service.START", RemoteService::new);
    }

    protected RemoteClient(final Context context, final Looper looper, final int serviceId,
                           final String descriptor, final String action,
                           final Function<IBinder, IInterface> proxy) {
        // The three nulls leave out the connection callbacks, the connection failure listener and
        // the real client name.
        super(context, looper, GmsClientSupervisor.getInstance(context),
                GoogleApiAvailabilityLight.getInstance(), serviceId, null, null, null);
        this.descriptor = descriptor;
        this.action = action;
        this.proxy = proxy;
    }

    @Override
    protected IInterface createServiceInterface(final IBinder binder) {
        // Called with the bound binder; the function turns it into that service's proxy, for
        // example SignInService::new.
        return this.proxy.apply(binder);
    }

    @Override
    protected String getServiceDescriptor() {
        return this.descriptor;
    }

    @Override
    protected String getStartServiceAction() {
        return this.action;
    }
}
