/*
 * Shows an alert asking the user to log in. Its positive button opens LoginActivity for a result
 * with REQUEST_LOGIN through startLogin, and its negative button only dismisses the alert.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.priritec.qunongzhuang.ui.LoginActivity;

public class LoginPrompt {

	/**
	 * The caller's onActivityResult receives this request code when LoginActivity finishes.
	 */
	public static final int REQUEST_LOGIN = 11;

	public static void showLoginDialog(Activity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(R.string.goto_login_message);
		builder.setPositiveButton(R.string.go_to_login, new LoginRedirectListener(activity));
		builder.setNegativeButton(R.string.cancel, new DismissClickListener());
		builder.create().show();
	}

	static void startLogin(Activity activity) {
		Intent intent = new Intent(activity, LoginActivity.class);
		activity.startActivityForResult(intent, REQUEST_LOGIN);
	}

}
