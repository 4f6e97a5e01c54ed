/*
 * Listens to the welcome animation, and only its end matters: it posts OpenTableTask on the
 * activity's adView to run one second later.
 */
package unnamed;

import android.view.animation.Animation;

import com.priritec.qunongzhuang.welcome.WelcomeActivity;

public class WelcomeAnimationListener implements Animation.AnimationListener {
    final WelcomeActivity activity;

    public WelcomeAnimationListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.adView.postDelayed(new OpenTableTask(this), 1000);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
