/*
 * A safe-parcel record of a name string and an int version. writeToParcel wraps the fields in an
 * object header under field ids 1 and 2, and leaves a null name out rather than writing it.
 * CREATOR is a ParcelCreator given 9, and the reading side must use the same ids.
 */
package velvotor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcel.ParcelCreator;

public final class NamedVersionParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NamedVersionParcelable> CREATOR = new ParcelCreator(9);
    public final String name;
    public final int version;

    public NamedVersionParcelable(final String name, final int version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        final int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.name, false);
        SafeParcelWriter.writeInt(parcel, 2, this.version);
        // Closing the header fills in the object's length, so it must come after every field.
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
