/*
 * Describes one image choice: a full-size path, a thumbnail path, the ids for both, and a selected
 * flag that can be toggled. It is a plain holder with no logic of its own.
 */
package com.priritec.qunongzhuang.entry;

public class ThumbnailEntry {

	/** 显示图片 */
	private String path;

	/** 显示缩略图 */
	private String thumbnailPath;

	/**
	 * Kept separate from imageId, and nothing here links a thumbnail to its image.
	 */
	private String thumbnailId;

	private String imageId;

	/**
	 * Defaults to false. Only setIsSelect changes it.
	 */
	private boolean isSelect;

	public String getImageId() {
		return imageId;
	}

	public String getPath() {
		return path;
	}

	public String getThumbnailId() {
		return thumbnailId;
	}

	public String getThumbnailPath() {
		return thumbnailPath;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	/**
	 * Named setIsSelect, not setSelect, so tools that pair setters with the isSelect getter by
	 * name may not match them.
	 */
	public void setIsSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setThumbnailId(String thumbnailId) {
		this.thumbnailId = thumbnailId;
	}

	public void setThumbnailPath(String thumbnailPath) {
		this.thumbnailPath = thumbnailPath;
	}
}
