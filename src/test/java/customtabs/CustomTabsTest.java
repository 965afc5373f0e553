package customtabs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.content.pm.*;
import android.net.Uri;
import android.os.*;

import android.support.customtabs.ICustomTabsCallback;

import browser.StandInBrowser;

import example.Example;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomTabsTest {
    private static final String BROWSER = "org.example.browser";
    private final Application app = RuntimeEnvironment.getApplication();
    private final StandInBrowser browser = StandInBrowser.install(app, BROWSER);
    private final Example host = new Example();

    @Test
    public void findsTheDefaultBrowserOnlyWhenItOffersCustomTabs() {
        ResolveInfo view = new ResolveInfo();
        view.activityInfo = new ActivityInfo();
        view.activityInfo.packageName = BROWSER;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent("android.intent.action.VIEW", Uri.parse("http://")), view);
        // Only a VIEW handler is registered, so no Custom Tabs service is found: the lookup
        // returns null and logs exactly one line.
        assertNull(CustomTabsClient.findCustomTabsPackage(app));
        assertEquals(1, ShadowLog.getLogsForTag("CustomTabsClient").size());

        ComponentName service = new ComponentName(BROWSER, "Browser");
        // Registering a service with the Custom Tabs action in the same package makes the default
        // browser qualify.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service,
                new IntentFilter("android.support.customtabs.action.CustomTabsService"));
        assertEquals(BROWSER, CustomTabsClient.findCustomTabsPackage(app));
    }

    @Test
    public void connectsToTheBrowsersService() {
        BoundCustomTabsClient client = host.connect(app, BROWSER);
        assertEquals(BROWSER, client.componentName.getPackageName());
        assertTrue(client.connection instanceof aidl.CustomTabsServiceProxy);
        // A fresh Example handed a bare Binder must reject it with IllegalStateException.
        assertThrows(IllegalStateException.class,
                () -> new Example().onServiceConnected(client.componentName, new Binder()));
    }

    @Test
    public void opensASessionOnlyWhenTheBrowserAccepts() {
        BoundCustomTabsClient client = host.connect(app, BROWSER);
        assertNotNull(client.newSession(host));
        // With the browser refusing, its answer is 0, newSession in the proxy sees false, and the
        // client returns null instead of a session.
        browser.acceptSessions = false;
        assertNull(client.newSession(host));
    }

    @Test
    public void sentCommandReachesTheBrowserWhichAnswersOnTheSession() {
        host.connect(app, BROWSER).newSession(host).sendCommand("open-tab");
        shadowOf(Looper.getMainLooper()).idle();
        Binder local = new Binder();
        // Because this Binder has a local interface attached, the session call lands in this
        // object directly and appends the name to received.
        local.attachInterface(new aidl.ICustomTabsService() {
            public IBinder asBinder() { return local; }
            public boolean newSession(aidl.ICustomTabsCallback c) { return true; }
            public void sendExtraCommand(aidl.ICustomTabsCallback c, String name, Bundle b) {
                host.received.add(name);
            }
        }, aidl.ICustomTabsService.DESCRIPTOR);
        host.onServiceConnected(null, local);
        host.client.newSession(host).sendCommand("in-process");
        // The browser's answer comes first because idle ran before the in-process command, which
        // needs no looper.
        assertEquals(List.of("message open-tab null", "in-process"), host.received);
    }

    @Test
    public void failedBinderCallsGiveNoSessionAndNoError() {
        aidl.CustomTabsServiceProxy proxy = new aidl.CustomTabsServiceProxy();
        // Every transaction on this binder throws RemoteException, which the client and the
        // session must absorb: newSession yields null and sendCommand returns without throwing.
        proxy.remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply,
                                         int flags) throws RemoteException {
                throw new RemoteException("browser died");
            }
        };
        assertNull(new BoundCustomTabsClient(proxy, null).newSession(host));
        new CustomTabsSession(proxy, new SessionStub(host), null).sendCommand("lost");
    }

    @Test
    public void browserCallsReachTheSessionCallbackOnTheMainLooper() throws RemoteException {
        ICustomTabsCallback session = ICustomTabsCallback.Stub.asInterface(new SessionStub(host));
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        // These calls reach SessionStub on the test thread, and it must post them rather than call
        // the host, so received stays empty until the looper idles.
        session.extraCallback("name", extras);
        session.onMessageChannelReady(extras);
        session.onPostMessage("hi", extras);
        session.onRelationshipValidationResult(2, Uri.parse("https://origin.example"), true, extras);
        session.onActivityResized(300, 400, extras);
        session.onActivityLayout(1, 2, 3, 4, 5, extras);
        session.onWarmupCompleted(extras);
        session.onMinimized(extras);
        session.onUnminimized(extras);
        assertTrue(host.received.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Only the five methods that SessionCallback declares leave a record, in call order; the
        // layout, warmup, minimize and unminimize calls add nothing.
        assertEquals(List.of("extra name v", "channel v", "message hi v",
                "relation 2 https://origin.example true v", "resized 300 400 v"), host.received);
    }
}
