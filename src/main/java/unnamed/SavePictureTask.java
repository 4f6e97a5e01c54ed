/*
 * Saves captured JPEG bytes as a file in a folder under the public Pictures directory and
 * compresses that file. On success it inserts a new selected ImageEntry for the file into the
 * ImagePagerAdapter and scrolls the list to the end. saveImage runs in the background and records
 * savedPath; onImageSaved runs on the UI thread and reads it.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.ImageEntry;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.UUID;

public class SavePictureTask extends AsyncTask<Void, Void, Boolean> {

	/**
	 * Name of the subfolder created under the public Pictures directory.
	 */
	public static final String ALBUM_FOLDER = "meituan";
	private ImagePagerAdapter adapter;
	private Context context;
	private int position;
	private String savedPath;
	private byte[] imageData;

	public SavePictureTask(Context context, ImagePagerAdapter adapter,
			int position, byte[] imageData) {
		this.context = context;
		this.position = position;
		// Stays empty unless the write starts; onImageSaved reads it only when the save succeeded.
		this.savedPath = "";
		this.adapter = adapter;
		this.imageData = imageData;
	}

	protected Boolean saveImage(Void... arg0) {
		Boolean isSuccess = false;
		File tmp = null;
		String photoPath = null;
		// Without mounted external storage nothing is written and the result is false.
		if (Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED)) {

			File dir = Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			final File albumDir = new File(dir, ALBUM_FOLDER);
			if (!albumDir.exists()) {
				albumDir.mkdirs();
			}
			// "hh" is a 12-hour clock, so morning and afternoon names can share a time part; the
			// random UUID appended after it keeps file names distinct.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_hhmmss");
			String date = sdf.format(System.currentTimeMillis());
			final String filePath = date + UUID.randomUUID() + ".jpg";
			photoPath = albumDir.getPath() + File.separator + filePath;
			savedPath = photoPath;
			tmp = new File(albumDir, filePath);

			// save the real image
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(tmp);
				fos.write(imageData);
				fos.flush();
				fos.close();
				// Success is recorded once the bytes are on disk, before compression.
				isSuccess = true;

				// compress image
				ImageCompressor compressor = new ImageCompressor();
				compressor.setSavePath(photoPath);
				// The same path is given as both source and save path, so the compressed output
				// lands on the file just written.
				compressor.compressImage(photoPath, 100.0, true);
				// Drops the reference to the captured bytes once they are written.
				imageData = null;

			} catch (FileNotFoundException e) {
				e.printStackTrace();
				isSuccess = false;
			} catch (IOException e) {
				e.printStackTrace();
				isSuccess = false;
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return isSuccess;
	}

	@Override
	protected Boolean doInBackground(Void... arg0) {
		return saveImage(arg0);
	}

	/**
	 * Runs on the UI thread. Camera shots get album and item position -1, which
	 * AlbumManager.syncSelection skips.
	 */
	protected void onImageSaved(Boolean isSavedOk) {

		if (isSavedOk) {
			final ImageEntry entry = new ImageEntry();
			entry.setIsRunProgress(true);
			entry.setClassifyText(context.getResources().getString(
					R.string.image_classify_hint));
			entry.setIsSelect(true);
			entry.setItemPosition(-1);
			entry.setAlbumPosition(-1);
			entry.setClassify(0);
			entry.setImageSrc(savedPath);
			// Inserts at the requested position while it is inside the list, otherwise appends.
			// Example: with 3 items, position 3 appends.
			if (position < adapter.getItems().size()) {
				adapter.getItems().add(position, entry);
				Log.i(getClass().getSimpleName(), "save picture success"
						+ savedPath);
			} else {
				adapter.getItems().add(entry);
			}
			adapter.notifyDataSetChanged();
			// Scrolls to the last item even when the entry was inserted earlier in the list.
			adapter.getRecyclerView().scrollToPosition(adapter.getItemCount() - 1);
		}

		// Calls super.onPostExecute directly; calling onPostExecute would re-enter the override
		// below and loop.
		super.onPostExecute(isSavedOk);

	}

	@Override
	protected void onPostExecute(Boolean result) {
		onImageSaved(result);
	}

}
