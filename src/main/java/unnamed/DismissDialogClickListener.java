/*
 * Dismisses whichever dialog it is attached to, for any button, and does nothing else; the stored
 * activity is not read in onClick.
 */
package unnamed;

import android.content.DialogInterface;

import com.priritec.qunongzhuang.ui.ManorProductDetailActivity;

public class DismissDialogClickListener implements DialogInterface.OnClickListener {

	final ManorProductDetailActivity activity;

	public DismissDialogClickListener(ManorProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The button index in which is ignored, so the positive, negative and neutral buttons all
		// just close the dialog.
		dialog.dismiss();
	}

}
