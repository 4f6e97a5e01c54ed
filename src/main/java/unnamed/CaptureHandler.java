/*
 * Runs the barcode scan loop between the camera preview, a background decode thread and the
 * capture activity. The constructor starts the decode thread, starts the preview and requests the
 * first frame. The decode thread answers with decode_succeeded or decode_failed. On failure the
 * handler requests another frame at once. On success it passes the result to the activity and
 * requests no more frames until a restart_preview message arrives. quitSynchronously sets DONE,
 * stops the preview and shuts down the decode thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.Result;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.navigation.my.CaptureActivity;

public class CaptureHandler extends Handler {

	private final CaptureActivity activity;
	private final DecodeThread decodeThread;
	private CaptureState state;
	private final CameraPreviewManager cameraManager;

	public CaptureHandler(CaptureActivity activity, CameraPreviewManager cameraManager,
			int decodeMode) {
		this.activity = activity;
		decodeThread = new DecodeThread(activity, decodeMode);
		decodeThread.start();
		// The state starts as SUCCESS so that the restartPreviewIfReady call below passes its
		// check and requests the first frame.
		state = CaptureState.SUCCESS;

		// Start ourselves capturing previews and decoding.
		this.cameraManager = cameraManager;
		cameraManager.startPreview();
		restartPreviewIfReady();
	}

	/**
	 * Acts only from SUCCESS and moves to PREVIEW. Repeated restart messages during PREVIEW, or
	 * any after DONE, do nothing.
	 */
	private void restartPreviewIfReady() {
		if (state == CaptureState.SUCCESS) {
			state = CaptureState.PREVIEW;
			// Asks the camera manager for a frame, passing the decode thread's handler and the
			// R.id.decode tag.
			cameraManager.requestPreviewFrame(decodeThread.getHandler(),
					R.id.decode);
		}
	}

	public void quitSynchronously() {
		// DONE is set first, so a later restart_preview message cannot request new frames. The
		// join below waits at most 500 ms; an interrupt is ignored and shutdown carries on.
		state = CaptureState.DONE;
		cameraManager.stopPreview();
		Message quit = Message.obtain(decodeThread.getHandler(), R.id.quit);
		quit.sendToTarget();
		try {
			// Wait at most half a second for the decode thread to finish
			decodeThread.join(500L);
		} catch (InterruptedException e) {
			// continue
		}

		// Be absolutely sure we don't send any queued up messages
		removeMessages(R.id.decode_succeeded);
		removeMessages(R.id.decode_failed);
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case R.id.decode_failed:
			// decoding failed, request the next preview frame
			state = CaptureState.PREVIEW;
			cameraManager.requestPreviewFrame(decodeThread.getHandler(),
					R.id.decode);
			break;
		case R.id.decode_succeeded:
			// SUCCESS lets the next restart_preview request a new frame.
			state = CaptureState.SUCCESS;
			Bundle bundle = message.getData();

			activity.handleDecode(((Result) message.obj), bundle);
			break;
		case R.id.restart_preview:
			restartPreviewIfReady();
			break;
		case R.id.return_scan_result:
			// message.obj must be an Intent. The activity returns it with RESULT_OK and finishes.
			activity.setResult(Activity.RESULT_OK, (Intent) message.obj);
			activity.finish();
			break;
		}
	}
}
