/*
 * Plain holder for one photo album: an id and name, an item count, the id and path of a first
 * item, and a list of ThumbnailEntry objects. Each field is read and written only through its
 * getter and setter, with no checks or derived values.
 */
package com.priritec.qunongzhuang.entry;

import java.util.ArrayList;

/*
 * 
 * 相册实体类
 */

@Deprecated
public class AlbumEntry {
	

	  private String albumId;
	  private String albumName;
	  private int count;
	  private String firstId;
	  private String firstPath;
	  /**
	   * Stored and returned by reference, so changes made through getLists() alter this entry's
	   * list, and count is not updated from its size.
	   */
	  private ArrayList<ThumbnailEntry> lists;
	public String getAlbumId() {
		return albumId;
	}
	public String getAlbumName() {
		return albumName;
	}
	public int getCount() {
		return count;
	}
	public String getFirstId() {
		return firstId;
	}
	public String getFirstPath() {
		return firstPath;
	}
	public ArrayList<ThumbnailEntry> getLists() {
		return lists;
	}
	public void setAlbumId(String albumId) {
		this.albumId = albumId;
	}
	public void setAlbumName(String albumName) {
		this.albumName = albumName;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setFirstId(String firstId) {
		this.firstId = firstId;
	}
	public void setFirstPath(String firstPath) {
		this.firstPath = firstPath;
	}
	public void setLists(ArrayList<ThumbnailEntry> lists) {
		this.lists = lists;
	}
  
  
}
