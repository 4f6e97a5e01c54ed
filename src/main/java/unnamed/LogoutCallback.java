package unnamed;

import android.app.Activity;

import com.priritec.qunongzhuang.navigation.my.SettingActivity;

/**
 * Closes the settings page with RESULT_OK once logged out; the profile then shows its logged-out
 * view.
 */
public class LogoutCallback {
    final SettingActivity activity;

    public LogoutCallback(SettingActivity activity) {
        this.activity = activity;
    }

    void onLogout() {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
