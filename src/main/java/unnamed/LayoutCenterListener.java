/*
 * After every global layout pass, moves the activity's title view so its middle sits at half the
 * screen width, using the title's measured width.
 */
package unnamed;

import android.util.Log;
import android.view.ViewTreeObserver;

import com.priritec.qunongzhuang.base.BaseActionActivity;

public class LayoutCenterListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final BaseActionActivity activity;

    public LayoutCenterListener(BaseActionActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onGlobalLayout() {
        Log.i(this.getClass().getSimpleName(), "titel width" + activity.titleView.getMeasuredWidth());
        // Example: on a 1080-pixel-wide screen a 300-pixel title gets x = 540 - 150 = 390, an
        // offset within its parent.
        int startX = (ScreenUtils.getScreenWidth(activity.getApplicationContext()) / 2) - (activity.titleView.getMeasuredWidth() / 2);
        activity.titleView.setX(startX);
    }
}
