package unnamed;

/**
 * Holds one image row from MediaStore. bucketId is the key used to group images into albums, and
 * imageId is the row's _ID.
 */
class MediaRecord {
	// query the mediastore and record the path information
	String imageId;
	String imagePath;
	String albumName;
	String bucketId;
}
