/*
 * Hosts the album list fragment under the "albums" tag in R.id.container and defines
 * RESULT_PHOTOS_SELECTED, the result code PreviewActivity sets on confirm.
 */
package com.priritec.qunongzhuang.uploadimage;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseActionActivity;

import unnamed.AlbumListFragment;
import unnamed.SelectPhotoFragment;

public class SelectPhotoActivity extends BaseActionActivity{
	
	public static final int RESULT_PHOTOS_SELECTED = 1000;
	
	AlbumListFragment albumsFragment;
	SelectPhotoFragment photoGridFragment;
	FragmentManager fragmentManager;
	
	@Override
	protected void onBackClick() {
		// With exactly one back-stack entry, back pops that fragment instead of leaving the
		// activity.
		if(fragmentManager.getBackStackEntryCount() == 1){
			fragmentManager.popBackStack();
		}else{
			super.onBackClick();
		}
	}
	
	public void observeGlobalLayout(){
		FragmentTransaction ft = fragmentManager.beginTransaction();
	    ft.show(albumsFragment);
	    ft.commit();
	}
	@Override
	protected void onCreate(Bundle arg0){
		
		setContentView(R.layout.activity_select_photo);
		super.onCreate(arg0);
		titleView.setText("相册");
		backEnabled = true;
		
		albumsFragment = new AlbumListFragment();
		photoGridFragment = new SelectPhotoFragment();
		
		fragmentManager = getFragmentManager();
		FragmentTransaction ft = fragmentManager.beginTransaction();
		// After recreation the framework restores the tagged fragment, so it is reused instead of
		// adding a second copy.
		AlbumListFragment restored = (AlbumListFragment) fragmentManager.findFragmentByTag("albums");
		if(restored != null){
			albumsFragment = restored;
		}else{
	    	ft.add(R.id.container, albumsFragment, "albums");
		}
	    ft.commit();
	    // Shows albumsFragment in a separate transaction, whether it was restored or just added.
	    observeGlobalLayout();
	}
}
