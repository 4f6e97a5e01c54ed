/*
 * Turns the torch on when the button is checked and the flash off when it is unchecked, using
 * static helpers on TakePhotoActivity.
 */
package unnamed;

import android.widget.CompoundButton;

import com.priritec.qunongzhuang.uploadimage.TakePhotoActivity;

public class TakePhotoCheckListener implements CompoundButton.OnCheckedChangeListener{

	final TakePhotoActivity activity;
	public TakePhotoCheckListener(TakePhotoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked){
			TakePhotoActivity.enableTorch(activity);
		}else{
			TakePhotoActivity.disableFlash(activity);
		}
	}
	
}
