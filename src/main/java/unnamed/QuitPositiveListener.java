/*
 * Positive button of the quit dialog: runs the two static SettingActivity helpers on the held
 * activity in order, clearing the password before logout; the dialog is not dismissed here.
 */
package unnamed;

import android.content.DialogInterface;

import com.priritec.qunongzhuang.navigation.my.SettingActivity;

/**
 * Logs out: blanks the saved password, then ends the session.
 */
public class QuitPositiveListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    public QuitPositiveListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SettingActivity.clearPasswordOf(activity);
        SettingActivity.logoutOf(activity);
    }
}
