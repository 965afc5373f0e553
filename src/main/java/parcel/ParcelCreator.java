/*
 * Decodes one safe-parcelable object. It reads the object header to learn where the object ends,
 * then walks the field headers up to that point, keeping fields 1 and 2 and skipping any others.
 * It then checks that the position landed exactly on the end, and builds the class the kind
 * selects.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import velvotor.NamedVersionParcelable;
import velvotor.StringPairParcelable;

/**
 * Reads the velvotor safe-parcelables back by their field ids; kind 8 is a StringPairParcelable
 * and kind 9 a NamedVersionParcelable. A field left out reads back as null or 0.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(final Parcel parcel) {
        // Returns the absolute position where this object ends; reading past it would run into
        // whatever follows it in the parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    first = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    // Field 2 means a different type for each kind: an int version for kind 9, and
                    // a second string for any other kind.
                    if (this.kind == 9) {
                        version = SafeParcelReader.readInt(parcel, header);
                    } else {
                        second = SafeParcelReader.createString(parcel, header);
                    }
                    break;
                default:
                    // Unknown field ids are skipped by their encoded size, so a writer that adds
                    // fields still parses.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Fails if the fields did not end exactly at the object's recorded end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        if (this.kind == 9) {
            return new NamedVersionParcelable(first, version);
        }
        return new StringPairParcelable(first, second);
    }

    @Override
    public Object[] newArray(final int size) {
        // Any kind other than 9 is treated as a string pair, which matches createFromParcel.
        if (this.kind == 9) {
            return new NamedVersionParcelable[size];
        }
        return new StringPairParcelable[size];
    }
}
