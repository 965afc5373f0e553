package customtabs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;

import com.google.android.gms.auth.api.identity.*;
import com.google.android.gms.auth.api.proxy.*;
import com.google.android.gms.common.api.*;
import com.google.android.gms.tasks.Task;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.function.BiFunction;

import authproxy.ProxyClient;
import identity.*;
import remote.*;
import tasks.TaskSource;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesCallsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private RemoteClient client;

    @After
    public void disconnect() {
        StandInPlayServices.status = Status.RESULT_SUCCESS;
        client.disconnect();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** Connects the client to the stand-in and runs the call of that kind. */
    private Task<Object> call(BiFunction<Context, Looper, RemoteClient> newClient, Object target,
                              int kind, Object payload) throws Exception {
        client = newClient.apply(app, Looper.getMainLooper());
        StandInPlayServices.connect(client);
        TaskSource source = new TaskSource();
        // target is the extra object that some kinds need, null otherwise; payload is the request
        // that kind sends.
        new AuthRequestDispatcher(target, kind, payload).accept(client, source);
        return source.getTask();
    }

    private static String action(Object intent) {
        // Results carry a request field back as the action of the PendingIntent's saved intent,
        // which Robolectric's shadow exposes.
        return shadowOf((PendingIntent) intent).getSavedIntent().getAction();
    }

    @Test
    public void kind3SendsTheStringForAValue() throws Exception {
        Object value = call(RemoteClient::new, null, 3, "app-set").getResult();
        // Kind 3 goes through the generic RemoteClient and is answered with a Bundle whose value
        // entry is the string sent.
        assertEquals("app-set", ((Bundle) value).getString("value"));
    }

    @Test
    public void kind4SendsTheStringForAStatus() throws Exception {
        // Kind 4 is answered with a status alone, so a success leaves the task result null.
        assertNull(call(RemoteClient::new, null, 4, "x").getResult());
    }

    @Test
    public void kind5SavesAnAccountLinkingToken() throws Exception {
        PendingIntent consent = PendingIntent.getActivity(app, 0, new Intent("consent"), PendingIntent.FLAG_IMMUTABLE);
        Object result = call(SavingClient::new, null, 5, SaveAccountLinkingTokenRequest.builder()
                .setConsentPendingIntent(consent).setServiceId("service").setScopes(List.of("email"))
                .setTokenType(SaveAccountLinkingTokenRequest.TOKEN_TYPE_AUTH_CODE).build()).getResult();
        // The consent intent passed in comes back unchanged in the result.
        assertEquals("consent", action(((SaveAccountLinkingTokenResult) result).getPendingIntent()));
    }

    @Test
    public void kind6SavesAPassword() throws Exception {
        Object result = call(SavingClient::new, null, 6, SavePasswordRequest.builder()
                .setSignInPassword(new SignInPassword("ada", "secret")).build()).getResult();
        // The password's id comes back as the intent action.
        assertEquals("ada", action(((SavePasswordResult) result).getPendingIntent()));
    }

    @Test
    public void kind7AsksForAPhoneNumberHintWithTheSessionId() throws Exception {
        Object hint = call(SignInGmsClient::new, new SignInApiClient("session-7"), 7,
                GetPhoneNumberHintIntentRequest.builder().build()).getResult();
        // The target SignInApiClient's session id comes back as the hint intent's action.
        assertEquals("session-7", action(hint));
    }

    @Test
    public void kind8BeginsSignIn() throws Exception {
        Object result = call(SignInGmsClient::new, null, 8, BeginSignInRequest.builder()
                .setGoogleIdTokenRequestOptions(BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                        .setSupported(true).setServerClientId("server-8").build()).build()).getResult();
        assertEquals("server-8", action(((BeginSignInResult) result).getPendingIntent()));
    }

    @Test
    public void kind9GetsTheSignInIntent() throws Exception {
        Object intent = call(SignInGmsClient::new, null, 9,
                GetSignInIntentRequest.builder().setServerClientId("server-9").build()).getResult();
        assertEquals("server-9", action(intent));
    }

    @Test
    public void kind10Authorizes() throws Exception {
        Object result = call(AuthorizationGmsClient::new, null, 10, AuthorizationRequest.builder()
                .setRequestedScopes(List.of(new Scope("email"))).build()).getResult();
        // The requested scope comes back as the only granted scope.
        assertEquals(List.of("email"), ((AuthorizationResult) result).getGrantedScopes());
    }

    @Test
    public void otherKindsSendAProxyRequest() throws Exception {
        byte[] body = {1, 2, 3};
        Object response = call(ProxyClient::new, null, 11,
                new ProxyRequest.Builder("https://api.example/v1").setBody(body).build()).getResult();
        // Kind 11, outside the kinds named above, goes to the auth proxy, and the response body
        // must equal the bytes sent.
        assertArrayEquals(body, ((ProxyResponse) response).body);
    }

    @Test
    public void failedStatusFailsTheTaskWithApiException() throws Exception {
        StandInPlayServices.status = Status.RESULT_INTERNAL_ERROR;
        Exception failure = call(RemoteClient::new, null, 4, "x").getException();
        // A non-success status fails the task with an ApiException carrying that same status.
        assertEquals(Status.RESULT_INTERNAL_ERROR, ((ApiException) failure).getStatus());
    }

    @Test
    public void nullRequestThrowsBeforeTheServiceSeesACall() throws Exception {
        int calls = StandInPlayServices.calls;
        assertThrows(NullPointerException.class, () -> call(SignInGmsClient::new, null, 8, null));
        assertEquals(calls, StandInPlayServices.calls);
    }
}
