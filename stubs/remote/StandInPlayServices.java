/*
 * Answers every binder call with the shared static status, plus a result built from the request's
 * own fields. The result is a Bundle, an auth result or a PendingIntent whose action is a request
 * value. Proxy requests echo their headers and body with code 200.
 */
package remote;

import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.*;
import android.os.*;

import com.google.android.gms.auth.api.identity.*;
import com.google.android.gms.auth.api.proxy.*;
import com.google.android.gms.common.api.*;
import com.google.android.gms.common.internal.*;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.stream.Collectors;

import authproxy.ProxyService;
import identity.*;

/**
 * Stand-in for Google Play services: the broker hands out a plain service binder that reads each
 * call as AuthRequestDispatcher writes it and answers its callback with status and a result built
 * from the request.
 */
public final class StandInPlayServices extends IGmsServiceBroker.Stub {
    public static Status status = Status.RESULT_SUCCESS;
    public static int calls;

    private final Binder service = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply,
                                     int flags) throws RemoteException {
            data.enforceInterface(getInterfaceDescriptor());
            calls++;
            answer(getInterfaceDescriptor() + code, data);
            reply.writeNoException();
            return true;
        }
    };

    /** Connects the client to a stand-in of its service. */
    public static void connect(RemoteClient client) {
        StandInPlayServices broker = new StandInPlayServices();
        broker.service.attachInterface(null, client.getServiceDescriptor());
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.google.android.gms", "Broker"), broker);
        client.connect(result -> client.getRemoteService(null, Collections.emptySet()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public void getService(IGmsCallbacks callbacks, GetServiceRequest request)
            throws RemoteException {
        // This stub ignores the GetServiceRequest and hands back the same binder whatever service
        // is asked for.
        callbacks.onPostInitComplete(0, this.service, null);
    }

    private static void answer(String call, Parcel data) throws RemoteException {
        // RemoteService takes a string before the callback; the other services the callback first.
        String value = call.startsWith(RemoteService.DESCRIPTOR) ? data.readString() : null;
        IBinder callback = data.readStrongBinder();
        Parcelable result = null;
        switch (call) {
            case RemoteService.DESCRIPTOR + 5:
                Bundle bundle = new Bundle();
                bundle.putString("value", value);
                result = bundle;
                break;
            case SavingService.DESCRIPTOR + 1:
                result = new SaveAccountLinkingTokenResult(
                        data.readTypedObject(SaveAccountLinkingTokenRequest.CREATOR).getConsentPendingIntent());
                break;
            case SavingService.DESCRIPTOR + 2:
                result = new SavePasswordResult(intent(
                        data.readTypedObject(SavePasswordRequest.CREATOR).getSignInPassword().getId()));
                break;
            case SignInService.DESCRIPTOR + 1:
                result = new BeginSignInResult(intent(data.readTypedObject(BeginSignInRequest.CREATOR)
                        .getGoogleIdTokenRequestOptions().getServerClientId()));
                break;
            case SignInService.DESCRIPTOR + 3:
                result = intent(data.readTypedObject(GetSignInIntentRequest.CREATOR).getServerClientId());
                break;
            case SignInService.DESCRIPTOR + 4:
                data.readTypedObject(GetPhoneNumberHintIntentRequest.CREATOR);
                result = intent(data.readString());
                break;
            case AuthorizationService.DESCRIPTOR + 1:
                result = new AuthorizationResult(null, "access-token", null, data.readTypedObject(AuthorizationRequest.CREATOR)
                        .getRequestedScopes().stream().map(Scope::getScopeUri).collect(Collectors.toList()), null, null);
                break;
            case ProxyService.DESCRIPTOR + 1:
                ProxyRequest request = data.readTypedObject(ProxyRequest.CREATOR);
                result = new ProxyResponse(200, request.getHeaderMap(), request.body);
                break;
            default:
        }
        Parcel answer = Parcel.obtain();
        answer.writeInterfaceToken(callback.getInterfaceDescriptor());
        answer.writeTypedObject(status, 0);
        if (result != null) {
            answer.writeTypedObject(result, 0);
        }
        callback.transact(1, answer, null, IBinder.FLAG_ONEWAY);
        answer.recycle();
    }

    /** A PendingIntent whose action carries a value of the request. */
    private static PendingIntent intent(String action) {
        return PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent(action),
                PendingIntent.FLAG_IMMUTABLE);
    }
}
