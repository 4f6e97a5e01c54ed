/*
 * Builds ImageAlbum objects and arrays for Parcel reads; each interface method hands off to a
 * named helper.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Declared final and shared through ImageAlbum.CREATOR.
 */
final class ImageAlbumCreator implements Parcelable.Creator<ImageAlbum> {

    public ImageAlbum parseAlbum(Parcel parcel) {
        return new ImageAlbum(parcel);
    }

    public ImageAlbum[] newAlbumArray(int i) {
        return new ImageAlbum[i];
    }

    @Override
    public ImageAlbum createFromParcel(Parcel parcel) {
        return parseAlbum(parcel);
    }

    @Override
    public ImageAlbum[] newArray(int i) {
        return newAlbumArray(i);
    }
}
