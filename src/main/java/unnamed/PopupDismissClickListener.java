/*
 * Click listener that dismisses the ViewSwitchPopup it was built with;
 * ViewSwitchPopup.bindDismissClick attaches it to a view in the popup's content.
 */
package unnamed;

import android.view.View;

class PopupDismissClickListener implements View.OnClickListener {

	final ViewSwitchPopup popup;

	PopupDismissClickListener(ViewSwitchPopup popup){
		this.popup = popup;
	}

	@Override
	public void onClick(View view) {
		popup.dismiss();
	}
}
