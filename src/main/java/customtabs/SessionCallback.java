package customtabs;

import android.net.Uri;
import android.os.Bundle;

/**
 * The app's receiver for a session's callbacks, handed in to newSession; called on the main thread.
 */
public interface SessionCallback {
    void onExtraCallback(Bundle extras, String name);

    void onPostMessage(Bundle extras, String message);

    void onMessageChannelReady(Bundle extras);

    void onRelationshipValidationResult(int relation, Uri origin, boolean result, Bundle extras);

    void onActivityResized(int height, int width, Bundle extras);
}
