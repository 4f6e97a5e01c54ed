/*
 * Holds one photo album: a cover path, a display name, a folder path and its image entries. It can
 * be sent through a Parcel. The parcel constructor reads the fields in the same order that
 * writeToParcel writes them: the three strings, then the image list.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.priritec.qunongzhuang.entry.ImageEntry;

import java.util.ArrayList;

public class ImageAlbum implements Parcelable {
    String coverPath;
    String name;
    String folderPath;
    ArrayList<ImageEntry> images;

    public ImageAlbum() {
    }

    /**
     * The read order must match writeToParcel exactly, since a Parcel has no field names.
     */
    public ImageAlbum(Parcel parcel) {
        coverPath = parcel.readString();
        name = parcel.readString();
        folderPath = parcel.readString();
        images = new ArrayList<ImageEntry>();
        // readList fills the list that was just created, using PictureInfo's class loader to
        // rebuild each element.
        parcel.readList(images, PictureInfo.class.getClassLoader());
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setImages(ArrayList<ImageEntry> images) {
        this.images = images;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public ArrayList<ImageEntry> getImages() {
        return images;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeString(coverPath);
        parcel.writeString(name);
        parcel.writeString(folderPath);
        parcel.writeList(images);
    }

    /**
     * Android finds this static field by its name when it rebuilds an ImageAlbum from a Parcel.
     */
    public static final Parcelable.Creator<ImageAlbum> CREATOR = new ImageAlbumCreator();
}
