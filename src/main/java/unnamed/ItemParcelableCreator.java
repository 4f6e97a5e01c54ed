/*
 * Parcelable creator for ParcelableItem: createFromParcel rebuilds one item through its Parcel
 * constructor and newArray allocates a typed array, both through typed helper methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class ItemParcelableCreator implements Parcelable.Creator {
    public ParcelableItem createItemFromParcel(Parcel in) {
        return new ParcelableItem(in);
    }

    public ParcelableItem[] newItemArray(int size) {
        return new ParcelableItem[size];
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return createItemFromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newItemArray(size);
    }
}
