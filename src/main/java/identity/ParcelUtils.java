package identity;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes the parts of a Play services call; the other packages' parcel helpers extend it.
 */
public class ParcelUtils {
    protected ParcelUtils() {
    }

    /** Writes a parcelable as a typed object: 1 and its fields, or 0 for null. */
    public static void writeParcelable(final Parcel parcel, final Parcelable value) {
        parcel.writeTypedObject(value, 0);
    }

    public static void writeBinder(final Parcel parcel, final IInterface callback) {
        parcel.writeStrongBinder(callback.asBinder());
    }
}
