/*
 * Packs one identity or auth-proxy request into a binder call, and separately serves as a plain
 * Operation whose state and result are set by hand. The kind field picks the role. Kind 2 uses
 * target as a MutableLiveData of states and payload as a SettableFuture, both fed through
 * markState. The other kinds are RemoteCall bodies. For those, accept takes the connected client's
 * service, writes a callback binder built around the given TaskSource together with the request
 * into a fresh Parcel, and sends it with a fixed transaction code.
 */
package customtabs;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Operation;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;
import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

import authproxy.ParcelHelper;

import identity.AuthorizationCallback;
import identity.AuthorizationService;
import identity.ParcelUtils;
import identity.SavingClient;
import identity.SavingService;
import identity.ServiceProxy;
import identity.SignInService;

import tasks.TaskSource;

public final class AuthRequestDispatcher implements Operation, RemoteCall {
    /**
     * Selects the role and, for remote calls, which branch of accept runs; it is final, so it
     * never changes after construction.
     */
    public final int kind;
    /**
     * For kind 2 this is the LiveData holder of states; for kind 7 it is the SignInApiClient whose
     * sessionId is sent; no other branch of accept reads it.
     */
    public final Object target;
    /**
     * For kind 2 this is the SettableFuture result; for remote calls it is the String or request
     * object written into the parcel.
     */
    public final Object payload;

    /**
     * Builds a remote-call instance; nothing is sent until accept runs.
     */
    public AuthRequestDispatcher(final Object target, final int kind,
                                 final Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Kind 2 pairs a holder with a result and marks the operation in progress straight away.
     */
    public AuthRequestDispatcher() {
        this.kind = 2;
        this.target = new MutableLiveData<Operation.State>();
        this.payload = SettableFuture.create();
        // Runs last so the holder and the future both exist when the first state is posted; the
        // future stays pending until a SUCCESS or FAILURE arrives.
        this.markState(Operation.IN_PROGRESS);
    }

    /**
     * Needs target to be a MutableLiveData and payload a SettableFuture, as the no-argument
     * constructor sets up. Each state is posted to the holder. SUCCESS completes the result and
     * FAILURE fails it with its throwable; any other state leaves it pending.
     */
    public final void markState(final Operation.State state) {
        MutableLiveData<Operation.State> holder = (MutableLiveData<Operation.State>) this.target;
        // postValue delivers later on the main thread, so observers may see only the latest of
        // several quickly posted states, while the future below is settled at once.
        holder.postValue(state);
        SettableFuture<Operation.State.SUCCESS> result = (SettableFuture<Operation.State.SUCCESS>) this.payload;
        if (state instanceof Operation.State.SUCCESS) {
            result.set((Operation.State.SUCCESS) state);
            return;
        }
        if (state instanceof Operation.State.FAILURE) {
            result.setException(((Operation.State.FAILURE) state).getThrowable());
        }
    }

    @Override
    public LiveData<Operation.State> getState() {
        // Meaningful only for kind 2, whose target is the state holder.
        return (LiveData<Operation.State>) this.target;
    }

    @Override
    public ListenableFuture<Operation.State.SUCCESS> getResult() {
        // Meaningful only for kind 2; the future completes when markState receives SUCCESS or
        // FAILURE.
        return (ListenableFuture<Operation.State.SUCCESS>) this.payload;
    }

    @Override
    public final void accept(final Object o, final Object o2) throws RemoteException {
        switch (this.kind) {
            case 3:
                {
                    // Kinds 3 and 4 write the string payload before the listener binder and differ
                    // only in listener type and transaction code, 5 versus 2.
                    BaseGmsClient client = (remote.RemoteClient) o;
                    TaskSource source = (TaskSource) o2;
                    remote.ResultListener listener = new remote.ResultListener(source);
                    remote.RemoteService service = (remote.RemoteService) client.getService();
                    String value = (String) payload;
                    // Parcel fields are read back in the order written, so this string-then-binder
                    // order is part of the call format.
                    Parcel parcel = service.obtainParcel();
                    parcel.writeString(value);
                    parcel.writeStrongBinder(listener);
                    service.transact(5, parcel);
                    return;
                }
            case 4:
                {
                    BaseGmsClient client = (remote.RemoteClient) o;
                    TaskSource source = (TaskSource) o2;
                    remote.RemoteService service = (remote.RemoteService) client.getService();
                    remote.StatusListener listener = new remote.StatusListener(source, 0);
                    String value = (String) payload;
                    Parcel parcel = service.obtainParcel();
                    parcel.writeString(value);
                    parcel.writeStrongBinder(listener);
                    service.transact(2, parcel);
                    return;
                }
            case 5:
                {
                    // Kinds 5 and 6 go to the saving service with codes 1 and 2; both write the
                    // callback binder first, then the request.
                    BaseGmsClient client = (SavingClient) o;
                    TaskSource source = (TaskSource) o2;
                    IInterface callback = new identity.SaveAccountLinkingTokenCallback(source);
                    ServiceProxy service = (SavingService) client.getService();
                    // checkNotNull throws NullPointerException for a null request before a parcel
                    // is obtained, so nothing is transacted.
                    SaveAccountLinkingTokenRequest request = Preconditions.checkNotNull((SaveAccountLinkingTokenRequest) payload);
                    Parcel parcel = service.obtainParcel();
                    parcel.writeStrongBinder(callback.asBinder());
                    ParcelUtils.writeParcelable(parcel, request);
                    service.transact(1, parcel);
                    return;
                }
            case 6:
                {
                    BaseGmsClient client = (SavingClient) o;
                    TaskSource source = (TaskSource) o2;
                    IInterface callback = new identity.SavePasswordCallback(source);
                    ServiceProxy service = (SavingService) client.getService();
                    SavePasswordRequest request = Preconditions.checkNotNull((SavePasswordRequest) payload);
                    Parcel parcel = service.obtainParcel();
                    parcel.writeStrongBinder(callback.asBinder());
                    ParcelUtils.writeParcelable(parcel, request);
                    service.transact(2, parcel);
                    return;
                }
            case 7:
                {
                    // Kind 7 is the only branch that reads target: its sessionId is appended after
                    // the request, as the third value in the parcel.
                    identity.SignInApiClient api = (identity.SignInApiClient) this.target;
                    GetPhoneNumberHintIntentRequest request = (GetPhoneNumberHintIntentRequest) payload;
                    BaseGmsClient client = (identity.SignInGmsClient) o;
                    TaskSource source = (TaskSource) o2;
                    IInterface callback = new identity.PhoneNumberHintCallback(source);
                    ServiceProxy service = (SignInService) client.getService();
                    Parcel parcel = service.obtainParcel();
                    parcel.writeStrongBinder(callback.asBinder());
                    ParcelUtils.writeParcelable(parcel, request);
                    parcel.writeString(api.sessionId);
                    service.transact(4, parcel);
                    return;
                }
            case 8:
                {
                    // Kinds 8 and 9 reach the sign-in service with codes 1 and 3, alongside kind
                    // 7's code 4.
                    BaseGmsClient client = (identity.SignInGmsClient) o;
                    TaskSource source = (TaskSource) o2;
                    IInterface callback = new identity.BeginSignInCallback(source);
                    ServiceProxy service = (SignInService) client.getService();
                    BeginSignInRequest request = Preconditions.checkNotNull((BeginSignInRequest) payload);
                    Parcel parcel = service.obtainParcel();
                    parcel.writeStrongBinder(callback.asBinder());
                    ParcelUtils.writeParcelable(parcel, request);
                    service.transact(1, parcel);
                    return;
                }
            case 9:
                {
                    BaseGmsClient client = (identity.SignInGmsClient) o;
                    TaskSource source = (TaskSource) o2;
                    IInterface callback = new identity.SignInIntentCallback(source);
                    ServiceProxy service = (SignInService) client.getService();
                    GetSignInIntentRequest request = Preconditions.checkNotNull((GetSignInIntentRequest) payload);
                    Parcel parcel = service.obtainParcel();
                    parcel.writeStrongBinder(callback.asBinder());
                    ParcelUtils.writeParcelable(parcel, request);
                    service.transact(3, parcel);
                    return;
                }
            case 10:
                {
                    // Kind 10 uses the authorization client and service, code 1.
                    BaseGmsClient client = (identity.AuthorizationGmsClient) o;
                    TaskSource source = (TaskSource) o2;
                    IInterface callback = new AuthorizationCallback(source);
                    ServiceProxy service = (AuthorizationService) client.getService();
                    AuthorizationRequest request = Preconditions.checkNotNull((AuthorizationRequest) payload);
                    Parcel parcel = service.obtainParcel();
                    parcel.writeStrongBinder(callback.asBinder());
                    ParcelUtils.writeParcelable(parcel, request);
                    service.transact(1, parcel);
                    return;
                }
            default:
                {
                    // Every kind other than 3 to 10 lands here and sends a ProxyRequest through
                    // the proxy service with code 1, writing the binder and request with
                    // ParcelHelper rather than ParcelUtils.
                    ProxyRequest request = (ProxyRequest) payload;
                    BaseGmsClient client = (authproxy.ProxyClient) o;
                    TaskSource source = (TaskSource) o2;
                    authproxy.ProxyCallback callback = new authproxy.ProxyCallback(source, 0);
                    authproxy.ProxyServiceBase service = (authproxy.ProxyService) client.getService();
                    Parcel parcel = service.obtainParcel();
                    ParcelHelper.writeBinder(parcel, callback);
                    ParcelHelper.writeParcelable(parcel, request);
                    service.transact(1, parcel);
                    return;
                }
        }
    }
}
