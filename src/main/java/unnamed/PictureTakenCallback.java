/*
 * Camera picture callback for TakePhotoActivity. It restarts the preview after a shot, saves the
 * JPEG bytes in the background with SavePictureTask at the end of the activity's photo list, and
 * allows capture again.
 */
package unnamed;

import android.hardware.Camera;
import android.os.Environment;
import android.util.Log;

import com.priritec.qunongzhuang.uploadimage.TakePhotoActivity;

public class PictureTakenCallback implements Camera.PictureCallback {

	final TakePhotoActivity activity;

	public PictureTakenCallback(TakePhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPictureTaken(byte[] data, android.hardware.Camera camera) {
		// after we take a photo, then restart the preview
		camera.startPreview();
		Log.i(getClass().getSimpleName(), Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
				.getPath());
		
		// The position is the current item count, so the new photo goes to the end;
		// SavePictureTask appends whenever the position is not below the list size.
		SavePictureTask task = new SavePictureTask(
				activity.getApplicationContext(), activity.photoAdapter,
				activity.photoAdapter.getItems().size(), data);
		task.execute();
		// Capture is re-enabled at once, before the background save finishes.
		activity.canCapture = true;

	}
}
