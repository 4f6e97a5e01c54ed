/*
 * Carries one image's path, category, list and album positions, description and selection or
 * upload state between Android components by way of Parcel. The Parcel constructor reads values in
 * exactly the order writeToParcel writes them, and CREATOR uses that constructor to rebuild
 * objects. byteLength and the upload task are never written, so a rebuilt object has 0 and null
 * for them.
 */
package com.priritec.qunongzhuang.entry;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ProgressRingTask;

/**
 * 图片实体类
 */
public class ImageEntry implements Parcelable {

	/**已经序列化了的*/
	protected String imageSrc; // 图片存储路径
	protected int classify; // 图片分类
	protected String classifyText; // 图片分类名称
	/**
	 * Both positions start at -1 under the no-argument constructor; the Parcel constructor
	 * replaces them with the values that were written.
	 */
	protected int itemPosition = -1; // 该条目在列表中的位置
	protected int albumPosition = -1; // 属于哪个专辑，普通的图片为－1
	protected String describe; // 图片的描述
	protected boolean isRunProgress; // 该条目是否运行了进度条
	boolean isSelect; // 该图片是否被选中
	boolean isUploadSuccess; // 该图片是否上传成功
	
	/******************未序列化的数据******************/
	private int byteLength; //图片在本地存储的空间大小
	/**该图片的上传任务*/
	protected ProgressRingTask task;

	/**
	 * Leaves every field at its default except the two positions, which start at -1.
	 */
	public ImageEntry() {
		super();
	}

	/**
	 * The read order must match writeToParcel: string, int, string, int, int, string, then three
	 * ints for the flags. If the two orders ever differ, every later field is read from the wrong
	 * slot.
	 */
	public ImageEntry(Parcel in) {
		super();
		imageSrc = in.readString();
		classify = in.readInt();
		this.classifyText = in.readString();
		itemPosition = in.readInt();
		albumPosition = in.readInt();
		describe = in.readString();
		// Each flag comes back true only when the stored int is 1; any other value gives false.
		isRunProgress = in.readInt() == 1 ? true : false;
		isSelect = in.readInt() == 1 ? true : false;
		isUploadSuccess = in.readInt() == 1 ? true : false;
	}
	
	@Override
	public int describeContents() {
		// Returns 0 because only strings and ints are written, with no special objects such as
		// file descriptors.
		return 0;
	}

	/**
	 * Android's Parcelable contract needs this static field to rebuild an ImageEntry, or an array
	 * of them, from a Parcel.
	 */
	public static final Creator<ImageEntry> CREATOR = new Parcelable.Creator<ImageEntry>() {
		public ImageEntry createFromParcel(Parcel in) {
			return new ImageEntry(in);
		}

		public ImageEntry[] newArray(int size) {
			return new ImageEntry[size];
		}

	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writing order is the contract that the Parcel constructor reads back; a new field needs
		// to be added at the same spot in both methods.
		dest.writeString(imageSrc);
		dest.writeInt(classify);
		dest.writeString(classifyText);
		dest.writeInt(itemPosition);
		dest.writeInt(albumPosition);
		dest.writeString(describe);
		// Booleans are written as 1 for true and 0 for false, because they are sent through
		// writeInt.
		dest.writeInt(isRunProgress == true ? 1 : 0);
		dest.writeInt(isSelect == true ? 1 : 0);
		dest.writeInt(isUploadSuccess == true ? 1 : 0);
	}

	public int getAlbumPosition() {
		return albumPosition;
	}

	public int getClassify() {
		return classify;
	}

	public String getClassifyText() {
		return classifyText;
	}

	public String getDescribe() {
		return describe;
	}

	public String getImageSrc() {
		return imageSrc;
	}

	public int getItemPosition() {
		return itemPosition;
	}

	/**
	 * After an object is rebuilt from a Parcel this returns null, because the task is not written.
	 */
	public ProgressRingTask getTask() {
		return task;
	}

	public boolean isRunProgress() {
		return isRunProgress;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public boolean isUploadSuccess() {
		return isUploadSuccess;
	}

	public void setAlbumPosition(int albumPosition) {
		this.albumPosition = albumPosition;
	}

	public void setClassify(int classify) {
		this.classify = classify;
	}

	public void setClassifyText(String classifyText) {
		this.classifyText = classifyText;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public void setImageSrc(String imageSrc) {
		this.imageSrc = imageSrc;
	}

	public void setIsRunProgress(boolean isRunProgress) {
		this.isRunProgress = isRunProgress;
	}

	public void setIsSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public void setIsUploadSuccess(boolean isUploadSuccess) {
		this.isUploadSuccess = isUploadSuccess;
	}

	public void setItemPosition(int itemPosition) {
		this.itemPosition = itemPosition;
	}

	public void setTask(ProgressRingTask task) {
		this.task = task;
	}

}
