/*
 * The login prompt's positive-button listener; it holds the activity so that the click can start
 * LoginActivity from it.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

final class LoginRedirectListener implements DialogInterface.OnClickListener {

	final Activity activity;

	LoginRedirectListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		LoginPrompt.startLogin(activity);
	}

}
