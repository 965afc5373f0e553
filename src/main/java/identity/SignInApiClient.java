/*
 * Holds the session id given at construction in a final field.
 */
package identity;

public final class SignInApiClient {
    public final String sessionId;

    public SignInApiClient(final String sessionId) {
        this.sessionId = sessionId;
    }
}
