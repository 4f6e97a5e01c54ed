/*
 * Keeps TableActivity's center title horizontally centered on the screen by recomputing its x
 * position after each global layout pass, when its measured width is known.
 */
package unnamed;

import android.util.Log;
import android.view.ViewTreeObserver;

import com.priritec.qunongzhuang.navigation.TableActivity;

public class TitleCenterListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TableActivity activity;

    public TitleCenterListener(TableActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onGlobalLayout() {
        Log.i(getClass().getSimpleName(), "titel width" + TableActivity.getCenterTitle(activity).getMeasuredWidth());
        // Uses integer halves of the screen and title widths, so a 1080-pixel screen and a
        // 300-pixel title give 540 - 150 = 390.
        int center_x = ScreenUtils.getScreenWidth(activity.getApplicationContext()) / 2
                - TableActivity.getCenterTitle(activity).getMeasuredWidth() / 2;
        TableActivity.getCenterTitle(activity).setX(center_x);
    }
}
