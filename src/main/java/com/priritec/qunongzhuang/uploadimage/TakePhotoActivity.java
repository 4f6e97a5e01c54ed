/*
 * Runs a camera screen with a SurfaceView preview wired to PreviewSurfaceCallback, a capture
 * button feeding PictureTakenCallback, a flash toggle, and a horizontal RecyclerView of images
 * held by ImagePagerAdapter and seeded from the "pictures" extra. Capture is allowed while the
 * adapter holds fewer than 9 items and canCapture is true; each takePicture clears canCapture, and
 * switchCamera sets it again. The add button hands the current items to AlbumManager and opens
 * SelectPhotoActivity with request code 2, whose confirmed result replaces the adapter items. Back
 * and confirm both finish with RESULT_OK and the items in the "pictures" extra.
 */
package com.priritec.qunongzhuang.uploadimage;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.ImageEntry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.AlbumManager;
import unnamed.ImagePagerAdapter;
import unnamed.PictureTakenCallback;
import unnamed.PreviewSurfaceCallback;
import unnamed.TakePhotoCheckListener;

public class TakePhotoActivity extends Activity implements View.OnClickListener{
	
	// 1: the next switch opens the front camera, 0: the next switch opens the back camera
	int cameraFacing = 1;
	
	/**
	 * Can be null; the flash methods return early in that case, while switchCamera and capture use
	 * it directly.
	 */
	public Camera camera;
	
	/**
	 * setFlashOff and setTorchOn read fresh parameters into a local of the same name instead of
	 * this field.
	 */
	public Parameters cameraParameters;
	
	public boolean canCapture = false;
	
	RecyclerView photoList;
	
	/**
	 * Returns the degrees passed to setDisplayOrientation; for example a display in its natural
	 * rotation (ROTATION_0) gets 90, and a rotation not matched by any case falls back to 0.
	 */
	public static int getDisplayOrientation(Activity activity){
		int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();

		int degrees = 0;
		switch(rotation){
		case Surface.ROTATION_0: degrees = 90;break;
		case Surface.ROTATION_90: degrees = 0;break;
		case Surface.ROTATION_180: degrees = 270;break;
		case Surface.ROTATION_270: degrees = 180;break;
		}
		
		return degrees;
	}
	
	SurfaceView surfaceView;
	
	PictureTakenCallback pictureCallback;
	
	ImageView switchButton;
	ImageView captureButton;
	ToggleButton flashToggle;
	
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;
	
	public ImagePagerAdapter photoAdapter;
	
	private void returnPictures(View v){
		Intent intent = new Intent();
		intent.putParcelableArrayListExtra("pictures", photoAdapter.getItems());
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
	
	private void initViews(){
		surfaceView = (SurfaceView)findViewById(R.id.camera_sufaceview);
		surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	    surfaceView.getHolder().setKeepScreenOn(true);
		surfaceView.getHolder().addCallback(new PreviewSurfaceCallback(TakePhotoActivity.this));
		flashToggle = (ToggleButton)findViewById(R.id.toggle_flash);
		flashToggle.setOnCheckedChangeListener(new TakePhotoCheckListener(TakePhotoActivity.this));
		
		switchButton = (ImageView)findViewById(R.id.switch_camera_button);
		switchButton.setOnClickListener(this);
		
		photoList = (RecyclerView)findViewById(R.id.take_photo_list);
		// Orientation 0 is LinearLayoutManager.HORIZONTAL, and the layout is not reversed.
		LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext(), 0, false);
		photoList.setLayoutManager(llm);
		
		captureButton = (ImageView)findViewById(R.id.capture_button);
		captureButton.setOnClickListener(this);
		
		pictureCallback = new PictureTakenCallback(TakePhotoActivity.this);
		
		findViewById(R.id.take_photo_confirm_button).setOnClickListener(this);
		findViewById(R.id.take_photo_back_button).setOnClickListener(this);
		findViewById(R.id.add_button).setOnClickListener(this);
	}
	
	public static void disableFlash(TakePhotoActivity activity) {
		activity.setFlashOff();
	}
	
	public static void enableTorch(TakePhotoActivity activity){
		activity.setTorchOn();
	}
	
	/**
	 * Returns silently when there is no camera, parameter set or flash mode list. It writes
	 * parameters only when the mode is not already off, and shows a toast when off is unsupported.
	 */
	private void setFlashOff(){
		if(camera == null){
			return;
		}
		Parameters cameraParameters = camera.getParameters();
		if(cameraParameters == null){
			return;
		}
		List<String> flashModes = cameraParameters.getSupportedFlashModes();
		if(flashModes == null){
			return;
		}
		String flashMode = cameraParameters.getFlashMode();
		if(!Parameters.FLASH_MODE_OFF.equals(flashMode)){
			if(flashModes.contains(Parameters.FLASH_MODE_OFF)){
				cameraParameters.setFlashMode(Parameters.FLASH_MODE_OFF);
				camera.setParameters(cameraParameters);
			}else{
				Toast.makeText(getApplicationContext(), "不支持闪关灯", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * Applies the same checks as setFlashOff, but for torch mode, which keeps the light on
	 * continuously.
	 */
	private void setTorchOn(){
		if(camera == null){
			return;
		}
		Parameters cameraParameters = camera.getParameters();
		if(cameraParameters == null){
			return;
		}
		List<String> flashModes = cameraParameters.getSupportedFlashModes();
		if(flashModes == null){
			return;
		}
		String flashMode = cameraParameters.getFlashMode();
		if(!Parameters.FLASH_MODE_TORCH.equals(flashMode)){
			if(flashModes.contains(Parameters.FLASH_MODE_TORCH)){
				cameraParameters.setFlashMode(Parameters.FLASH_MODE_TORCH);
				camera.setParameters(cameraParameters);
			}else{
				Toast.makeText(getApplicationContext(), "不支持闪关灯", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	private void openSelectPhoto(){
		Intent intent = new Intent(this, SelectPhotoActivity.class);
		AlbumManager manager = AlbumManager.getInstance(getApplicationContext());
		// The shared manager is given the current items and syncSelection is called before launch,
		// so the picker reads this state from it.
		manager.setSelectedImages(photoAdapter.getItems());
		manager.syncSelection();
		startActivityForResult(intent, 2);
	}
	
	/**
	 * Finds the first camera id whose facing matches cameraFacing, releases the current camera,
	 * opens the matching one, restarts the preview and flips cameraFacing. Example: with
	 * cameraFacing 1 the first front camera is opened and cameraFacing becomes 0. If no camera
	 * matches, nothing changes. The current camera must be non-null.
	 */
	public void switchCamera(){
		Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
		int numberOfCameras = Camera.getNumberOfCameras();
		for(int i=0;i<numberOfCameras;i++){
			Camera.getCameraInfo(i, cameraInfo);
			if(cameraFacing == 1){
				if(cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT){
					camera.stopPreview();
					camera.release();
					camera = null;
					camera = Camera.open(i);
					try {
						// A failed setPreviewDisplay is only printed, and startPreview still runs.
						camera.setPreviewDisplay(surfaceView.getHolder());
						camera.setDisplayOrientation(TakePhotoActivity.getDisplayOrientation(this));
					} catch (IOException e) {
						e.printStackTrace();
					}
					camera.startPreview();
					canCapture = true;
					cameraFacing = 0;
					break;
				}
			}else{
				if(cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK){
					camera.stopPreview();
					camera.release();
					camera = null;
					camera = Camera.open(i);
					try {
						camera.setPreviewDisplay(surfaceView.getHolder());
						camera.setDisplayOrientation(TakePhotoActivity.getDisplayOrientation(this));
					} catch (IOException e) {
						e.printStackTrace();
					}
					camera.startPreview();
					canCapture = true;
					cameraFacing = 1;
					break;
				}
			}
		}
	}
	
	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
		// Only request 2 confirmed with RESULT_PHOTOS_SELECTED replaces the items; any other
		// result leaves the list as it was.
		if(arg0 == 2 && arg1 == SelectPhotoActivity.RESULT_PHOTOS_SELECTED){
			photoAdapter.setItems(AlbumManager.getInstance(getApplicationContext()).getSelectedImages());
			photoAdapter.notifyDataSetChanged();
		}
		super.onActivityResult(arg0, arg1, arg2);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.switch_camera_button:
			switchCamera();
			break;
		case R.id.capture_button:
			if(photoAdapter.getItems().size() < 9){
				if(canCapture){
					camera.takePicture(null, null, pictureCallback);
					// Cleared right after takePicture, so further taps do nothing until canCapture
					// is set true again.
					canCapture = false;
				}
			}else{
				Toast.makeText(getApplicationContext(), 
						getResources().getString(R.string.take_photo_limit_toast), Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.take_photo_back_button:
			returnPictures(v);
			break;
		case R.id.take_photo_confirm_button:
			returnPictures(v);
			break;
		case R.id.add_button:
			openSelectPhoto();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle arg0) {
		setContentView(R.layout.activity_take_photo);
		super.onCreate(arg0);
		
		ArrayList<ImageEntry> images =getIntent().getParcelableArrayListExtra("pictures");
		
		// A missing extra becomes an empty list, so the adapter always gets a list.
		images = images == null ? new ArrayList<ImageEntry>() : images;

		initViews();
		
		// Created after initViews, which assigns photoList.
		photoAdapter = new ImagePagerAdapter(images, getFragmentManager());
		photoList.setAdapter(photoAdapter);
	}
}
