/*
 * Loads the device's external images from MediaStore into a list of albums once per process, and
 * tracks which images are selected. The first getInstance call builds the instance, whose
 * constructor runs loadAlbums: queryImages turns each returned image row into a MediaRecord, and
 * groupIntoAlbums buckets those records by bucket id into ImageAlbum objects. Each ImageEntry
 * stores its own album index and item index. syncSelection and applySelection use those indexes to
 * find the entry again, so neither the albums list nor any album's image list may be reordered
 * after loading. selectedImages is set by callers and read back by syncSelection.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;

import com.priritec.qunongzhuang.entry.ImageEntry;
import com.priritec.qunongzhuang.entry.ThumbnailEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class AlbumManager {
	/**
	 * The one shared instance. Once it exists, the Context passed to later getInstance calls is
	 * ignored.
	 */
	private static AlbumManager instance;
	/**
	 * Albums in the order groupIntoAlbums added them. An album's index in this list is the album
	 * position stored in each of its ImageEntry objects.
	 */
	private ArrayList<ImageAlbum> albums = new ArrayList<ImageAlbum>();
	/**
	 * Entries the caller holds as selected. syncSelection copies their state back onto the
	 * matching entries in albums.
	 */
	private ArrayList<ImageEntry> selectedImages = new ArrayList<ImageEntry>();

	private AlbumManager(Context context) {
		loadAlbums(context);
	}

	/**
	 * Only the first call queries MediaStore. Later calls return the same lists, so images added
	 * afterwards appear only if albums is replaced through setAlbums.
	 */
	public static AlbumManager getInstance(Context context) {
		if (instance == null) {
			instance = new AlbumManager(context);
		}
		return instance;
	}

	/**
	 * Returns the thumb_data value of the thumbnail rows whose image id matches. When several rows
	 * match, the loop leaves the last one's path; when none match, the result is null.
	 */
	@Deprecated
	private static String queryThumbnailPath(ContentResolver resolver,
			String imageId) {

		String thumbnailPath = null;
		String[] STORE_IMAGES = { "thumb_data" };
		Cursor cursor = resolver.query(
				MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, STORE_IMAGES,
				MediaStore.Images.Thumbnails.IMAGE_ID + "=?",
				new String[] { imageId }, null);
		// we only assume that there is only one related thumbnail for one
		// picture here
		int indexDataPath = cursor
				.getColumnIndex("thumb_data");

		if (cursor.moveToFirst()) {
			do {
				thumbnailPath = cursor.getString(indexDataPath);
			} while (cursor.moveToNext());
			cursor.close();
		}

		return thumbnailPath;
	}

	/**
	 * Builds one MediaRecord per image row, holding its id, file path, bucket display name and
	 * bucket id. DISPLAY_NAME is requested in the projection but never read. getColumnIndexOrThrow
	 * throws IllegalArgumentException if a column is absent.
	 */
	private static ArrayList<MediaRecord> queryImages(ContentResolver resolver) {
		ArrayList<MediaRecord> records = new ArrayList<MediaRecord>();
		int indexImageId = 0;
		int indexImagePath = 0;
		int indexImageAlbumName = 0;
		int indexImageAlbumId = 0;
		String[] STORE_IMAGES = { MediaStore.Images.Media.BUCKET_ID,
				Images.Media.DATA, Images.Media.BUCKET_DISPLAY_NAME,
				Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME };
		// Stores all the images from the gallery in Cursor
		Cursor cursor = resolver.query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, STORE_IMAGES,
				null, null, null);
		// The finally block closes the cursor even when a column lookup or a row read throws.
		try {
			indexImageId = cursor.getColumnIndexOrThrow(Images.Media._ID);
			indexImagePath = cursor.getColumnIndexOrThrow(Images.Media.DATA);
			indexImageAlbumName = cursor
					.getColumnIndexOrThrow(Images.Media.BUCKET_DISPLAY_NAME);
			indexImageAlbumId = cursor
					.getColumnIndexOrThrow(Images.Media.BUCKET_ID);
			if (cursor.moveToFirst()) {
				do {
					MediaRecord record = new MediaRecord();
					record.imageId = cursor.getString(indexImageId);
					record.imagePath = cursor.getString(indexImagePath);
					record.albumName = cursor.getString(indexImageAlbumName);
					record.bucketId = cursor.getString(indexImageAlbumId);
					records.add(record);
				} while (cursor.moveToNext());
			}
		} finally {
			cursor.close();
		}
		return records;
	}

	/**
	 * Maps each image id to its thumbnail entry. If an image has several thumbnail rows, the later
	 * row overwrites the earlier one in the map.
	 */
	@Deprecated
	private static HashMap<String, ThumbnailEntry> queryThumbnails(
			ContentResolver resolver) {
		String[] STORE_IMAGES = { MediaStore.Images.Thumbnails._ID,
				MediaStore.Images.Thumbnails.IMAGE_ID,
				MediaStore.Images.Thumbnails.DATA };
		Cursor cursor = resolver.query(
				MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, STORE_IMAGES,
				null, null, null);
		int indexId = cursor.getColumnIndex(MediaStore.Images.Thumbnails._ID);
		int indexImageId = cursor
				.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
		int indexFileData = cursor.getColumnIndex(Images.Thumbnails.DATA);
		HashMap<String, ThumbnailEntry> thumbnails = new HashMap<String, ThumbnailEntry>();
		if (cursor.moveToFirst()) {
			do {
				ThumbnailEntry entry = new ThumbnailEntry();
				entry.setThumbnailId(cursor.getString(indexId));
				entry.setImageId(cursor.getString(indexImageId));
				entry.setThumbnailPath(cursor.getString(indexFileData));
				thumbnails.put(entry.getImageId(), entry);
			} while (cursor.moveToNext());
			cursor.close();
		}

		return thumbnails;
	}

	private void loadAlbums(Context context) {
		ArrayList<MediaRecord> mediaRecords = queryImages(context
				.getContentResolver());

		groupIntoAlbums(mediaRecords);
	}

	/**
	 * The first pass groups records by bucketId and keeps query order within each group. Albums
	 * are then created in HashMap iteration order, so album positions follow neither query order
	 * nor names. Example: records A(b1), B(b2), C(b1) give b1:[A,C] and b2:[B]; whichever bucket
	 * the map yields first becomes album 0.
	 */
	private void groupIntoAlbums(ArrayList<MediaRecord> mediaRecords) {
		HashMap<String, ArrayList<MediaRecord>> objects = new HashMap<>();

		for (int i = 0; i < mediaRecords.size(); i++) {
			if (objects.containsKey(mediaRecords.get(i).bucketId)) {
				objects.get(mediaRecords.get(i).bucketId).add(
						mediaRecords.get(i));
			} else {
				ArrayList<MediaRecord> group = new ArrayList<MediaRecord>();
				group.add(mediaRecords.get(i));
				objects.put(mediaRecords.get(i).bucketId, group);
			}
		}

		Set set = objects.entrySet();
		Iterator iterator = set.iterator();
		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			ImageAlbum album = new ImageAlbum();
			// The cover is the first record of the bucket, which is the first of its images
			// returned by the query.
			album.setCoverPath(objects.get(entry.getKey()).get(0).imagePath);
			// The folder path field receives the bucket id, not a file system path.
			album.setFolderPath((String) entry.getKey());
			album.setName(objects.get(entry.getKey()).get(0).albumName);
			ArrayList<ImageEntry> images = new ArrayList<ImageEntry>();
			for (MediaRecord record : objects.get(entry.getKey())) {
				ImageEntry image = new ImageEntry();
				image.setImageSrc(record.imagePath);
				image.setIsSelect(false);
				// Before the add calls below, albums.size() and images.size() equal the indexes
				// this album and this image are about to get. Example: the second image of the
				// third album gets album position 2 and item position 1.
				image.setAlbumPosition(albums.size());
				image.setItemPosition(images.size());
				image.setClassify(0);
				image.setClassifyText("添加信息");
				image.setIsRunProgress(true);
				images.add(image);
			}
			album.setImages(images);
			albums.add(album);
		}
	}

	/**
	 * Returns the live list, not a copy, so a caller's changes alter the manager's state.
	 */
	public ArrayList<ImageAlbum> getAlbums() {
		return albums;
	}

	/**
	 * Selection lookups use the stored positions, so a replacement list must match the indexes its
	 * entries carry.
	 */
	public void setAlbums(ArrayList<ImageAlbum> albums) {
		this.albums = albums;
	}

	/**
	 * First clears every flag, then sets the flags named by selectedImages. Entries with album
	 * position -1, which SavePictureTask gives to camera shots, are skipped. Every other entry
	 * needs positions that are valid in the current albums, or get() throws
	 * IndexOutOfBoundsException.
	 */
	public void syncSelection() {
		// first turn off the state of all images
		for (int i = 0; i < albums.size(); i++) {
			for (int j = 0; j < albums.get(i).getImages().size(); j++) {
				albums.get(i).getImages().get(j).setIsSelect(false);
			}
		}
		// next synchronize the state of images according to the selected
		// images
		for (int i = 0; i < selectedImages.size(); i++) {
			// consider only the images first selected from an album
			if (selectedImages.get(i).getAlbumPosition() != -1) {
				int albumPosition = selectedImages.get(i).getAlbumPosition();
				int itemPosition = selectedImages.get(i).getItemPosition();
				ImageEntry image = selectedImages.get(i);
				albums.get(albumPosition).getImages().get(itemPosition)
						.setIsSelect(true);
			}

		}

	}

	/**
	 * Stores the caller's list itself, so later changes to it show here.
	 */
	public void setSelectedImages(ArrayList<ImageEntry> images) {
		this.selectedImages = images;

	}

	public ArrayList<ImageEntry> getSelectedImages() {
		return this.selectedImages;
	}

	/**
	 * Copies each given entry's isSelect value onto the album entry at its stored positions. Every
	 * entry passed here must carry valid album and item positions; unlike syncSelection, this
	 * method has no check for -1.
	 */
	public void applySelection(ArrayList<ImageEntry> selectedImages) {
		for (int i = 0; i < selectedImages.size(); i++) {
			albums.get(selectedImages.get(i).getAlbumPosition()).getImages()
					.get(selectedImages.get(i).getItemPosition())
					.setIsSelect(selectedImages.get(i).isSelect());
		}
	}
}
