/*
 * Runs a camera scanner: each resume builds a new CameraPreviewManager and opens the camera either
 * at once or when the preview surface is created. A CaptureHandler then drives decoding with
 * DecodeThread.MODE_ALL, and handleDecode shows the result for the user to accept or scan again.
 * The crop rectangle mapped from the on-screen box is read by other classes through getCropRect.
 * onPause stops the handler before closing the camera so decoding never runs against a closed
 * driver.
 */
package com.priritec.qunongzhuang.navigation.my;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.google.zxing.Result;
import com.priritec.qunongzhuang.R;

import java.io.IOException;

import unnamed.CameraPreviewManager;
import unnamed.CaptureHandler;
import unnamed.DecodeThread;

/*******************************************************************************
 * <p/>
 * Description: 扫一扫活动页（相机预览帧交给 ZXing 解码，结果以对话框显示）
 * 			CaptureActivity
 *******************************************************************************/
public class CaptureActivity extends Activity implements SurfaceHolder.Callback {
	private CameraPreviewManager cameraManager;
	private CaptureHandler handler;
	private Rect cropRect;
	/**
	 * Tracks whether the preview surface exists; it decides in onResume between opening the camera
	 * now or waiting for surfaceCreated.
	 */
	private boolean hasSurface;
	private SurfaceView previewView;

	public CameraPreviewManager getCameraManager() {
		return cameraManager;
	}

	public Handler getHandler() {
		return handler;
	}

	public Rect getCropRect() {
		return cropRect;
	}

	/**
	 * Shows the decoded text with its thumbnail. OK returns it as "result" and closes, the other
	 * button scans again.
	 */
	public void handleDecode(Result result, Bundle bundle) {
		byte[] jpeg = bundle.getByteArray(DecodeThread.BARCODE_BITMAP_KEY);
		// A missing thumbnail leaves barcode null, and the dialog still shows with a drawable
		// built from null.
		Bitmap barcode = jpeg == null ? null : BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
		final Intent data = new Intent().putExtra("result", result.getText());
		// Not cancelable, so the dialog closes only through one of its two buttons.
		new AlertDialog.Builder(this)
				.setTitle("扫描结果")
				.setIcon(new BitmapDrawable(getResources(), barcode))
				.setMessage(result.getText())
				.setCancelable(false)
				.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The intent carrying "result" is sent as the message object, so the
						// handler receives the text to return.
						Message.obtain(handler, R.id.return_scan_result, data).sendToTarget();
					}
				})
				.setNegativeButton("继续扫描", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						handler.sendEmptyMessage(R.id.restart_preview);
					}
				})
				.show();
	}

	/**
	 * The preview frame is turned upright before decoding, so the frame's width is the preview
	 * height. The crop box is mapped from the screen onto that frame.
	 */
	private void initCrop() {
		Camera.Size size = cameraManager.getPreviewSize();
		View container = findViewById(R.id.capture_container);
		View crop = findViewById(R.id.capture_crop_view);
		// Each screen value is scaled by preview size over container size, multiplying first so
		// integer division does not round small values to 0. With a 1920x1080 preview, a 720x1280
		// container and a 360x360 box at (180, 320): left = 180*1080/720 = 270, top =
		// 320*1920/1280 = 480, width = height = 540, giving Rect(270, 480, 810, 1020).
		int left = crop.getLeft() * size.height / container.getWidth();
		int top = crop.getTop() * size.width / container.getHeight();
		int width = crop.getWidth() * size.height / container.getWidth();
		int height = crop.getHeight() * size.width / container.getHeight();
		cropRect = new Rect(left, top, left + width, top + height);
	}

	private void initCamera(SurfaceHolder holder) {
		try {
			cameraManager.openDriver(holder);
			// Follows openDriver, so the crop is computed against the preview size of the opened
			// camera.
			initCrop();
			// Only the first successful open creates the handler; onResume clears it, so each
			// resume gets a new one.
			if (handler == null) {
				handler = new CaptureHandler(this, cameraManager, DecodeThread.MODE_ALL);
			}
		} catch (IOException | RuntimeException e) {
			Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Guards against opening the camera twice for the same surface.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Cleared so the next onResume waits for the surface again instead of opening the camera
		// on a destroyed holder.
		hasSurface = false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		previewView = (SurfaceView) findViewById(R.id.capture_preview);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A fresh manager each resume pairs with closeDriver in onPause.
		cameraManager = new CameraPreviewManager();
		handler = null;
		if (hasSurface) {
			initCamera(previewView.getHolder());
		} else {
			previewView.getHolder().addCallback(this);
		}
	}

	@Override
	protected void onPause() {
		if (handler != null) {
			// Stopped and waited for before closeDriver below, so no decode step is still using
			// the camera.
			handler.quitSynchronously();
			handler = null;
		}
		cameraManager.closeDriver();
		if (!hasSurface) {
			// The callback is registered only when the surface was missing, so it is removed in
			// the same case.
			previewView.getHolder().removeCallback(this);
		}
		super.onPause();
	}
}
