/*
 * Skips the splash screen: opens TableActivity, marks the first run done and finishes the splash
 * activity so Back does not return to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.priritec.qunongzhuang.navigation.TableActivity;
import com.priritec.qunongzhuang.ui.SplashActivity;

public class SplashSkipClickListener implements View.OnClickListener {

    final SplashActivity activity;

    public SplashSkipClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity,
                TableActivity.class));
        activity.markFirstRunDone();
        activity.finish();
	}
}
