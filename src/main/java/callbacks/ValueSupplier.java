package callbacks;

/**
 * Supplies one value on request; callers decide what type to expect.
 */
public interface ValueSupplier {
    Object getValue();
}
