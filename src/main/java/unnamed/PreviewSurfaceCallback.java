/*
 * Ties the camera to the preview surface of TakePhotoActivity, writing straight into its camera,
 * cameraParameters and canCapture fields. The camera is opened and started when the surface is
 * created and released when it is destroyed. A size change rebuilds the parameter object.
 */
package unnamed;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.priritec.qunongzhuang.uploadimage.TakePhotoActivity;

import java.io.IOException;

public class PreviewSurfaceCallback implements SurfaceHolder.Callback {

	final TakePhotoActivity activity;
	
	public PreviewSurfaceCallback(TakePhotoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder surfaceholder, int format, int w, int h) {
		// The values are stored in activity.cameraParameters; this method does not pass them back
		// to the camera. Preview and picture sizes both take the surface's width and height.
		activity.cameraParameters = activity.camera.getParameters();
        activity.cameraParameters.setPictureFormat(ImageFormat.JPEG);
        activity.cameraParameters.setPreviewSize(w, h);
        activity.cameraParameters.setPreviewFrameRate(5);
        activity.cameraParameters.setPictureSize(w, h);
        activity.cameraParameters.setJpegQuality(80);
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceholder) {
		try {
			// Camera.open() with no argument opens the first back-facing camera. If
			// setPreviewDisplay throws IOException, the trace is printed and canCapture is left as
			// it was.
			activity.camera = Camera.open();
            activity.camera.setPreviewDisplay(surfaceholder);
            activity.camera.setDisplayOrientation(TakePhotoActivity.getDisplayOrientation((Activity) activity));
            // start preview after the camera hardware is open
            activity.camera.startPreview();
            activity.canCapture = true;
		} catch (IOException e) {
			e.printStackTrace();
		}
        
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceholder) {
		// Clearing the field after release lets later null checks see that no camera is held.
		if(activity.camera!=null){
			activity.camera.release();
			activity.camera = null;
		}
	}

}
