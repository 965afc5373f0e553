package browser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.*;

import org.robolectric.Robolectric;

import java.util.List;

/**
 * Stand-in for a browser's Custom Tabs service, on androidx's: it accepts sessions unless told to
 * refuse, and answers each posted message with itself through the session's callback.
 */
public final class StandInBrowser extends CustomTabsService {
    public boolean acceptSessions = true;

    /** Creates the stand-in as the Custom Tabs service that bindService reaches in that package. */
    public static StandInBrowser install(Application app, String packageName) {
        StandInBrowser browser = Robolectric.buildService(StandInBrowser.class).create().get();
        Intent intent = new Intent(ACTION_CUSTOM_TABS_CONNECTION).setPackage(packageName);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(packageName, StandInBrowser.class.getName()), browser.onBind(intent));
        return browser;
    }

    @Override
    protected boolean newSession(CustomTabsSessionToken session) {
        return this.acceptSessions;
    }

    @Override
    protected int postMessage(CustomTabsSessionToken session, String message,
                              Bundle extras) {
        session.getCallback().onPostMessage(message, extras);
        return RESULT_SUCCESS;
    }

    // The calls below are not used by this client: each answers that it did nothing.
    @Override
    protected boolean warmup(long flags) {
        return false;
    }

    @Override
    protected boolean mayLaunchUrl(CustomTabsSessionToken session, Uri url, Bundle extras, List<Bundle> others) {
        return false;
    }

    @Override
    protected Bundle extraCommand(String commandName, Bundle args) {
        return null;
    }

    @Override
    protected boolean updateVisuals(CustomTabsSessionToken session, Bundle bundle) {
        return false;
    }

    @Override
    protected boolean requestPostMessageChannel(CustomTabsSessionToken session, Uri origin) {
        return false;
    }

    @Override
    protected boolean validateRelationship(CustomTabsSessionToken session, int relation, Uri origin, Bundle extras) {
        return false;
    }

    @Override
    protected boolean receiveFile(CustomTabsSessionToken session, Uri uri, int purpose, Bundle extras) {
        return false;
    }
}
