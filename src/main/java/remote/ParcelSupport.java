package remote;

import identity.ParcelUtils;

public final class ParcelSupport extends ParcelUtils {
    private ParcelSupport() {
    }
}
