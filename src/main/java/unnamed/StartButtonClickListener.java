/*
 * Handles the guide's start button: it opens TableActivity from the adapter's activity and then
 * marks first run done, which requires that activity to be a SplashActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.priritec.qunongzhuang.navigation.TableActivity;
import com.priritec.qunongzhuang.ui.SplashActivity;

class StartButtonClickListener implements View.OnClickListener {

    final GuidePagerAdapter outer;

    StartButtonClickListener(GuidePagerAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.activity.startActivity(new Intent(outer.activity, TableActivity.class));
        ((SplashActivity) outer.activity).markFirstRunDone();
    }

}
