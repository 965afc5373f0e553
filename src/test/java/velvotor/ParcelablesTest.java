/*
 * Tests that two parcelables survive a parcel round trip: each one is written, the parcel is
 * rewound, and the object is rebuilt through its CREATOR.
 */
package velvotor;

import static org.junit.Assert.*;

import android.os.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelablesTest {
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Without rewinding, reading would start at the end of the written data.
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        parcel.recycle();
        return read;
    }

    @Test
    public void namedVersionReadsBackThroughItsCreator() {
        NamedVersionParcelable read = roundTrip(new NamedVersionParcelable("tor", 12),
                NamedVersionParcelable.CREATOR);
        assertEquals("tor", read.name);
        assertEquals(12, read.version);
    }

    @Test
    public void stringPairLeavesANullStringOutAndReadsItBackNull() {
        // A null first string must come back as null, and must not shift the second string as it
        // is read back.
        StringPairParcelable read = roundTrip(new StringPairParcelable(null, "second"),
                StringPairParcelable.CREATOR);
        assertNull(read.first);
        assertEquals("second", read.second);
    }
}
