/*
 * Exposes ParcelUtils' static writers in this package; outside code cannot create instances.
 */
package authproxy;

import identity.ParcelUtils;

public final class ParcelHelper extends ParcelUtils {
    private ParcelHelper() {
    }
}
