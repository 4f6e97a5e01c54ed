/*
 * Holds one picture's local path, upload flag, classify value and position, and can be sent
 * through a Parcel. The parcel constructor reads fields in the order writeToParcel writes them:
 * the path, the flag as an int, classify, then position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public class PictureInfo implements Parcelable {
    String imagePath;
    boolean uploaded;
    int classify;
    int position;

    public PictureInfo() {
    }

    public PictureInfo(Parcel parcel) {
        imagePath = parcel.readString();
        // The flag is sent as an int because this write uses no boolean; any nonzero value reads
        // back as true.
        uploaded = parcel.readInt() != 0;
        classify = parcel.readInt();
        position = parcel.readInt();
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public int getClassify() {
        return classify;
    }

    public void setClassify(int classify) {
        this.classify = classify;
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeString(imagePath);
        // Upload state is stored as 1 or 0 to pair with the nonzero test in the parcel
        // constructor.
        parcel.writeInt(uploaded ? 1 :0);
        parcel.writeInt(classify);
        parcel.writeInt(position);
    }

    /**
     * Android finds this static field by its name when it rebuilds a PictureInfo.
     */
    public static final Parcelable.Creator<PictureInfo> CREATOR = new PictureInfoCreator();
}
