/*
 * Recreates ParcelableEntry objects from a Parcel for Android's raw Parcelable.Creator contract,
 * with both overrides delegating to the typed helpers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class EntryParcelCreator implements Parcelable.Creator {

    public ParcelableEntry readEntry(Parcel in) {
        return new ParcelableEntry(in);
    }

    public ParcelableEntry[] newEntryArray(int size) {
        // The elements start as null.
        return new ParcelableEntry[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return readEntry(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newEntryArray(size);
    }

    
    
}
