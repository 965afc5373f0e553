package aidl;

public final class CustomTabsServiceIds {
    /** newSession(callback); the reply tells whether the browser accepts the session. */
    public static final int NEW_SESSION = 3;

    /** postMessage(callback, message, extras). */
    public static final int POST_MESSAGE = 8;
}
