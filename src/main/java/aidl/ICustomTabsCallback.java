/*
 * Declares the methods a browser can call on a session's callback; CustomTabsStub decodes incoming
 * transactions onto them, and the extras bundle is the last argument of each.
 */
package aidl;

import android.net.Uri;
import android.os.Bundle;
import android.os.IInterface;

/**
 * The calls a browser makes on a session's callback, in the Custom Tabs protocol.
 */
public interface ICustomTabsCallback extends IInterface {
    /**
     * Interface token that enforceInterface checks on each incoming call.
     */
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsCallback";

    void extraCallback(String name, Bundle extras);

    void onMessageChannelReady(Bundle extras);

    void onPostMessage(String message, Bundle extras);

    void onRelationshipValidationResult(int relation, Uri origin, boolean result, Bundle extras);

    void onActivityResized(int height, int width, Bundle extras);

    void onWarmupCompleted(Bundle extras);

    void onActivityLayout(int left, int top, int right, int bottom, int state, Bundle extras);

    void onMinimized(Bundle extras);

    void onUnminimized(Bundle extras);
}
