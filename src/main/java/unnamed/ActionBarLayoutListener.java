/*
 * Keeps a BaseActionBarActivity's title view horizontally centred on the screen, using the title's
 * measured width.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.priritec.qunongzhuang.base.BaseActionBarActivity;

public class ActionBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final BaseActionBarActivity activity;

    public ActionBarLayoutListener(BaseActionBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Centres the title on the screen, on every layout pass.
        int startX = (ScreenUtils.getScreenWidth(activity.getApplicationContext()) / 2) - (activity.titleView.getMeasuredWidth() / 2);
        // For example, a 1080-pixel screen and a 300-pixel title give 540 − 150 = 390. The integer
        // halves drop odd pixels.
        activity.titleView.setX(startX);
    }
}
