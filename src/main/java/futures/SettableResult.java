package futures;

import java.util.concurrent.CompletableFuture;

/**
 * A result that is set once: complete gives its value, fail its throwable.
 */
public final class SettableResult extends CompletableFuture<Object> {
    public final boolean fail(final Throwable throwable) {
        return completeExceptionally(throwable);
    }
}
