/*
 * A Robolectric test that opens a Custom Tabs session with a browser and then makes one Play
 * services request. The browser must be installed before connect binds to it. The bind result
 * arrives through onConnected only when the main looper runs, and the session's calls reach the
 * recording callbacks the same way. For the second half, a RemoteClient is connected to the Play
 * services imitation, and AuthRequestDispatcher sends one request whose answer completes a
 * TaskSource's task.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.net.Uri;
import android.os.*;

import browser.StandInBrowser;

import customtabs.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.*;

import remote.*;

import tasks.TaskSource;

/**
 * The README's example, and the host the tests use: the app's connection to the browser and the
 * SessionCallback that records each call it gets.
 */
@RunWith(RobolectricTestRunner.class)
public class Example extends CustomTabsServiceConnection implements SessionCallback {
    /**
     * Each callback appends one line holding its kind, its arguments and the extras' "k" value, in
     * the order the calls arrive.
     */
    public final List<String> received = new ArrayList<>();
    /**
     * This stays null until onConnected runs on the main looper.
     */
    public BoundCustomTabsClient client;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The package given here must match the one connect binds to, or bindService finds no
        // service.
        StandInBrowser.install(app, "org.example.browser");
        connect(app, "org.example.browser").newSession(this).sendCommand("hello");
        // Lets the session's queued callbacks reach received before it is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Connected to " + client.componentName.getPackageName()
                + "; the session got " + received);

        RemoteClient playServices = new RemoteClient(app, Looper.getMainLooper());
        StandInPlayServices.connect(playServices);
        TaskSource source = new TaskSource();
        new AuthRequestDispatcher(null, 3, "app-set").accept(playServices, source);
        // The task's result is the Bundle that the Play services imitation builds for this call,
        // so "value" holds the string it read from the request.
        Bundle answer = (Bundle) source.getTask().getResult();
        System.out.println("Play services answered " + answer.getString("value"));
        playServices.disconnect();
    }

    /** Binds the browser's Custom Tabs service through this connection; returns its client. */
    public BoundCustomTabsClient connect(Application app, String browser) {
        // The inherited context field is set before binding, so it is in place before any
        // connection callback.
        applicationContext = app;
        app.bindService(new Intent("android.support.customtabs.action.CustomTabsService")
                .setPackage(browser), this, Context.BIND_AUTO_CREATE);
        // Running the looper delivers the bind result and with it onConnected; without this,
        // client would still be null when it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return client;
    }

    @Override
    public void onConnected(BoundCustomTabsClient boundClient) {
        client = boundClient;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    @Override
    public void onExtraCallback(Bundle extras, String name) {
        // Each recorder reads "k" from extras, so a call with null extras throws a
        // NullPointerException here.
        received.add("extra " + name + " " + extras.getString("k"));
    }

    @Override
    public void onPostMessage(Bundle extras, String message) {
        received.add("message " + message + " " + extras.getString("k"));
    }

    @Override
    public void onMessageChannelReady(Bundle extras) {
        received.add("channel " + extras.getString("k"));
    }

    @Override
    public void onRelationshipValidationResult(int relation, Uri origin,
                                               boolean result, Bundle extras) {
        received.add("relation " + relation + " " + origin + " " + result + " " + extras.getString("k"));
    }

    @Override
    public void onActivityResized(int height, int width, Bundle extras) {
        received.add("resized " + height + " " + width + " " + extras.getString("k"));
    }
}
