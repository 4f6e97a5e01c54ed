/*
 * Builds PictureInfo objects and arrays for Parcel reads, handing each interface method to a named
 * helper.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Declared final and shared through PictureInfo.CREATOR.
 */
final class PictureInfoCreator implements Parcelable.Creator<PictureInfo> {

    public PictureInfo parseInfo(Parcel parcel) {
        return new PictureInfo(parcel);
    }

    public PictureInfo[] newInfoArray(int i) {
        return new PictureInfo[i];
    }

    @Override
    public PictureInfo createFromParcel(Parcel parcel) {
        return parseInfo(parcel);
    }

    @Override
    public PictureInfo[] newArray(int i) {
        return newInfoArray(i);
    }
}
