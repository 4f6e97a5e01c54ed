/*
 * Previews images in a full-screen pager in one of two modes read from the "model" extra.
 * MODE_ALBUM pages through one album of AlbumManager, and MODE_SELECTED pages through every
 * selected image merged with the manager's selected list. The checkbox flips isSelect on the
 * current page's entry and keeps selectedCount in step, capped at 9 in album mode. Confirm merges
 * the flags into selectedImages, matching entries by album and item position, stores the list in
 * AlbumManager and finishes with RESULT_PHOTOS_SELECTED. Back instead returns currentImages in the
 * "photos" extra with RESULT_OK.
 */
package com.priritec.qunongzhuang.uploadimage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.ImageEntry;

import java.util.ArrayList;

import unnamed.AlbumManager;
import unnamed.PreviewPageChangeListener;
import unnamed.PreviewPagerAdapter;

public class PreviewActivity extends Activity implements View.OnClickListener{

	public ArrayList<ImageEntry> currentImages = new ArrayList<ImageEntry>();
	public ArrayList<ImageEntry> selectedImages = new ArrayList<ImageEntry>();
	
	public static final int MODE_ALBUM = 0;
	public static final int MODE_SELECTED = 1;
	public int mode;
	
	AlbumManager manager;
	
	/**
	 * Seeded from the "count" extra and shown on the confirm button; it follows checkbox changes
	 * but is never recomputed from the lists.
	 */
	int selectedCount;
	int albumPosition;
	
	public LinearLayout headerLayout;
	public LinearLayout footerLayout;
	public TextView pageIndicator;
	public CheckBox selectCheckBox;
	public ViewPager viewPager;
	Button confirmButton;
	
	private void initViews(){
		selectCheckBox = (CheckBox)findViewById(R.id.select_checkbox);
		viewPager = (ViewPager)findViewById(R.id.preview_view_pager);
		headerLayout = (LinearLayout)findViewById(R.id.header_layout);
		footerLayout = (LinearLayout)findViewById(R.id.footer_layout);
		pageIndicator = (TextView)findViewById(R.id.indicator_text);
		ImageView backButton = (ImageView)findViewById(R.id.preview_back_button);
		confirmButton = (Button)findViewById(R.id.preview_confirm_button);
		
		backButton.setOnClickListener(this);
		selectCheckBox.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		
		// The adapter and listener receive this activity, so onCreate calls initViews only after
		// currentImages and selectedImages are filled.
		viewPager.setAdapter(new PreviewPagerAdapter(this));
		viewPager.setOnPageChangeListener(new PreviewPageChangeListener(this));
	}
	
	/**
	 * 已选择模式下，此方法用于收集已选择的图片
	 * @param currentAlbum
	 */
	private void collectSelectedImages(int currentAlbum){
		//从相册列表中获取已选择的图片
		for(int i=0;i<manager.getAlbums().size();i++){
			// Walks every album in order, so currentImages collects the selected entries grouped
			// by album.
			ArrayList<ImageEntry> images = manager.getAlbums().get(i).getImages();
			for(int j=0;j<images.size();j++){
				if(images.get(j).isSelect()){
					currentImages.add(images.get(j));
				}
			}
		}
		
		//如果之前没有选择图片，则直接下一步，否则进行数据同步
		if(selectedImages.size() == 0){
			// selectedImages gets its own copy, so clearing currentImages leaves it intact.
			selectedImages = new ArrayList<ImageEntry>(currentImages);
		}
		else{
			// Two entries are the same image when both albumPosition and itemPosition match, and
			// an unmatched entry is appended once the inner loop reaches the last index. Example:
			// selected holds (0,3) and current holds (0,3) and (1,2), so only (1,2) is added.
			for(int i=0;i<currentImages.size();i++){
				for(int j=0;j<selectedImages.size();j++){
					if(currentImages.get(i).getAlbumPosition() == selectedImages.get(j).getAlbumPosition()
							&& currentImages.get(i).getItemPosition() == selectedImages.get(j).getItemPosition()){
						break;
					}
					//若循环一遍没有身比较相等，说明selectImages中没有，添加
					if(j == selectedImages.size() - 1){
						selectedImages.add(currentImages.get(i));
					}
				}
			}
		}
	}
	
	/**
	 * 已选择模式下，此方法用于在点击确定按钮后，将选择结果返回
	 */
	private void finishWithSelection(){
		//如果该选择图片的未选状态标识，则将其移除
		for(int i=selectedImages.size()-1;i>=0;i--){
			if(!selectedImages.get(i).isSelect()){
				selectedImages.remove(i);
			}
		}
		manager.setSelectedImages(selectedImages);
		setResult(SelectPhotoActivity.RESULT_PHOTOS_SELECTED);
		finish();
	}
	
	/**
	 * 相册模式下，此方法用于在点击确定按钮后，将选择结果返回
	 */
	private void finishWithAlbumSelection(){

		// Gathers selections from every album except the one being previewed; that album's current
		// flags come from currentImages below.
		ArrayList<ImageEntry> currentSelectItem = new ArrayList<ImageEntry>();
		for(int i=0;i<manager.getAlbums().size();i++){
			if(i != albumPosition){
				ArrayList<ImageEntry> images = manager.getAlbums().get(i).getImages();
				for(ImageEntry item : images){
					if(item.isSelect()){
						currentSelectItem.add(item);
					}
				}
			}
		}
		
		for(int i=0;i<currentImages.size();i++){
			if(currentImages.get(i).isSelect()){
				currentSelectItem.add(currentImages.get(i));
			}
		}
		
		if(selectedImages.size() == 0){
			selectedImages = currentSelectItem;
		}else{
			for(int i=0;i<currentSelectItem.size();i++){
				for(int j=0;j<selectedImages.size();j++){
					if(currentSelectItem.get(i).getAlbumPosition() == selectedImages.get(j).getAlbumPosition()
							&& currentSelectItem.get(i).getItemPosition() == selectedImages.get(j).getItemPosition()){
						break;
					}
					//若循环一遍，没比较相等，说明selectedImages中没有，添加
					if(j == selectedImages.size() - 1){
						selectedImages.add(currentSelectItem.get(i));
					}
				}
			}
			//如果当前相册中有未选中的，那么从已选列表中删除
			for(int i=selectedImages.size()-1;i>=0;i--){
				if(selectedImages.get(i).getAlbumPosition() == albumPosition){
					int itemPosition = selectedImages.get(i).getItemPosition();
					if(!currentImages.get(itemPosition).isSelect()){
						selectedImages.remove(i);
					}
				}
			}
		}
		
		manager.setSelectedImages(selectedImages);
		setResult(SelectPhotoActivity.RESULT_PHOTOS_SELECTED);
		finish();
	}
	
	@Override
	public void onBackPressed() {
		if(mode == MODE_SELECTED){
			currentImages.clear();
			for(int i=0;i<selectedImages.size();i++){
				if(selectedImages.get(i).getAlbumPosition() != -1){
					currentImages.add(selectedImages.get(i));
				}
			}
		}
		Intent intent = new Intent();
		intent.putParcelableArrayListExtra("photos", currentImages);
		// The result is set before finish so it reaches the caller; super.onBackPressed afterwards
		// runs on an activity that is already finishing.
		setResult(Activity.RESULT_OK, intent);
		finish();
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.preview_back_button:
			onBackPressed();
			break;
		case R.id.select_checkbox:
			if(mode == MODE_ALBUM){
				//最多选择9张图片
				if(selectedCount < 9 || !selectCheckBox.isChecked()){
					currentImages.get(viewPager.getCurrentItem()).setIsSelect(
							!currentImages.get(viewPager.getCurrentItem()).isSelect());
					if(selectCheckBox.isChecked()){
						selectedCount++;
					}else{
						selectedCount--;
					}
				}
				else{
					selectCheckBox.setChecked(false);
					Toast.makeText(getApplicationContext(), 
								getResources().getString(R.string.choice_count_toast), Toast.LENGTH_SHORT).show();
				}
			}else{
				// Selected mode has no limit, since only images that are already chosen can be
				// toggled.
				selectedImages.get(viewPager.getCurrentItem()).setIsSelect(
								!selectedImages.get(viewPager.getCurrentItem()).isSelect());
				if(selectCheckBox.isChecked()){
					selectedCount++;
				}else{
					selectedCount--;
				}
			}
			// The label is the finish_button text plus the count, for example with "(3)" appended
			// for three images.
			confirmButton.setText(getResources().getString(R.string.finish_button) + "(" + selectedCount + ")");
			break;
		case R.id.preview_confirm_button:
			if(mode == MODE_ALBUM){
				finishWithAlbumSelection();
			}else{
				finishWithSelection();
			}
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle arg0) {
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        					 WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_preview);
		
		mode = getIntent().getIntExtra("model", 0);
		manager = AlbumManager.getInstance(getApplicationContext());
		albumPosition = getIntent().getIntExtra("albumPosition", -1);
		
		//获取已经被选择的图片数量
		selectedCount = getIntent().getIntExtra("count", 0);
		//获取已选择的图片
		selectedImages = manager.getSelectedImages();
		
		int startPosition = 0;
		if(mode == MODE_ALBUM){
			// The "position" extra defaults to -1 and is used as a list index below, so callers in
			// album mode must pass it. In selected mode startPosition stays 0, and selectedImages
			// must not be empty.
			startPosition = getIntent().getIntExtra("position", -1);
			currentImages = manager.getAlbums().get(albumPosition).getImages();
		}else{
			collectSelectedImages(albumPosition);
		}
		
		initViews();
		viewPager.setCurrentItem(startPosition);
		confirmButton.setText(getResources().getString(R.string.finish_button) + "(" + selectedCount + ")");
		
		if(mode == MODE_ALBUM){
			pageIndicator.setText(startPosition + 1 + "/" + currentImages.size());
			selectCheckBox.setChecked(currentImages.get(startPosition).isSelect());
		}
		else{
			pageIndicator.setText(startPosition + 1 + "/" + selectedImages.size());
			selectCheckBox.setChecked(selectedImages.get(startPosition).isSelect());
		}
		super.onCreate(arg0);
	}
}
