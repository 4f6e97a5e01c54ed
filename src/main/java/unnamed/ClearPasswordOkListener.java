package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.navigation.my.UserDetailActivity;

/**
 * Logs out from the account page: blanks the saved password, forgets the login and closes the
 * page with RESULT_OK.
 */
public class ClearPasswordOkListener implements DialogInterface.OnClickListener {
    final UserDetailActivity activity;

    public ClearPasswordOkListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UserDetailActivity.clearPasswordOf(activity);
        QNZApplication.isLoggedIn = false;
        QNZApplication.password = null;
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
