/*
 * Shows a full-screen pager over the ImageEntry list passed in the "images" extra, opening at the
 * "position" extra. It shows an "n/total" counter and hides the upload button for images whose
 * upload already succeeded. The image loader and display options are built before the pager
 * adapter is created. The adapter and the page-change listener both receive this activity, which
 * exposes its list, counter, button, loader and options to them.
 */
package com.priritec.qunongzhuang.uploadimage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.ImageEntry;

import java.util.ArrayList;

import unnamed.AddPictureInfoPagerAdapter;
import unnamed.ImagePageChangeListener;

public class AddPictureInfoActivity extends Activity implements View.OnClickListener{

	public ArrayList<ImageEntry> images;
	public TextView countText;
	ViewPager viewPager;
	public TextView uploadButton;
	
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	
	/**
	 * Static accessors let code that holds only an activity reference reach the private options
	 * and loader; both return null until initImageLoader has run.
	 */
	public static DisplayImageOptions getDisplayOptions(AddPictureInfoActivity activity){
		return activity.displayOptions;
	}
	
	public static ImageLoader getImageLoader(AddPictureInfoActivity activity){
		return activity.imageLoader;
	}
	
	TextView backButton;
	ImageView closeButton;
	
	private void initViews(){
		viewPager = (ViewPager)findViewById(R.id.view_pager);
		countText = (TextView)findViewById(R.id.count_text);
		backButton = (TextView)findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		closeButton = (ImageView)findViewById(R.id.close_button);
		closeButton.setOnClickListener(this);
		uploadButton = (TextView)findViewById(R.id.upload_button);
		uploadButton.setOnClickListener(this);
	}
	
	protected void initImageLoader(){
    	imageLoader = ImageLoader.getInstance();
    	// All three placeholder states use one drawable, and RGB_565 stores two bytes per pixel
    	// instead of four.
    	displayOptions = new DisplayImageOptions.Builder()
    						.showImageOnLoading(R.drawable.ic_image_load_fail)
    						.showImageForEmptyUri(R.drawable.ic_image_load_fail)
    						.showImageOnFail(R.drawable.ic_image_load_fail)
    						.cacheInMemory(true)
    						.cacheOnDisk(true)
    						.considerExifParams(true)
    						.bitmapConfig(Bitmap.Config.RGB_565)
    						.build();
    }

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle arg0) {
		// Window features must be requested before setContentView, so this order cannot change.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        					 WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_add_picture_info);
		
		initImageLoader();
		initViews();
		// The caller must supply a non-empty "images" list and a position inside it, since both
		// are dereferenced below without checks. Example: position 2 with 5 images shows the
		// image_count text followed by "3/5".
		images = getIntent().getParcelableArrayListExtra("images");
		int position = getIntent().getIntExtra("position", 0);
		
		viewPager.setAdapter(new AddPictureInfoPagerAdapter(AddPictureInfoActivity.this));
		viewPager.setCurrentItem(position);
		countText.setText(getString(R.string.image_count) + (position + 1) + "/" + images.size());
		uploadButton.setVisibility(images.get(position).isUploadSuccess() ? View.GONE : View.VISIBLE);
		
		viewPager.setOnPageChangeListener(new ImagePageChangeListener(AddPictureInfoActivity.this));
		
		super.onCreate(arg0);
	}
}
