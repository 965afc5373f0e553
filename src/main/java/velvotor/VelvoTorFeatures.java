/*
 * Declares one feature, app_set_id at version 1, and an array holding only it.
 */
package velvotor;

import com.google.android.gms.common.Feature;

public abstract class VelvoTorFeatures {
    public static final Feature APP_SET_ID = new Feature("app_set_id", 1L);
    public static final Feature[] APP_SET_ID_FEATURES = new Feature[] { VelvoTorFeatures.APP_SET_ID };
}
