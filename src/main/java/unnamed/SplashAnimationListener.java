/*
 * When the splash animation ends, opens TableActivity and records that the first run is done;
 * start and repeat events are ignored. Unlike SplashSkipClickListener, it does not finish the
 * splash activity.
 */
package unnamed;

import android.content.Intent;
import android.view.animation.Animation;

import com.priritec.qunongzhuang.navigation.TableActivity;
import com.priritec.qunongzhuang.ui.SplashActivity;

/**
 * 启动动画监听
 */
public class SplashAnimationListener implements Animation.AnimationListener {
    final SplashActivity activity;

    public SplashAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        activity.startActivity(new Intent(activity, TableActivity.class));
        activity.markFirstRunDone();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

}
