/*
 * A safe-parcel record of two strings. writeToParcel writes first as field 1 and second as field 2
 * inside an object header, leaving out either one when it is null. CREATOR is a ParcelCreator
 * given 8, and readers must match these ids.
 */
package velvotor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcel.ParcelCreator;

public final class StringPairParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringPairParcelable> CREATOR = new ParcelCreator(8);
    public final String first;
    public final String second;

    public StringPairParcelable(final String first, final String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        final int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.first, false);
        SafeParcelWriter.writeString(parcel, 2, this.second, false);
        // Closing the header records the total length, so it must follow the last field write.
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
