/*
 * Restarts the splash image animation: clears any running animation on splashImage, then starts
 * the activity's fadeAnimation.
 */
package unnamed;

import com.priritec.qunongzhuang.ui.SplashActivity;

public class SplashAnimationRunner implements Runnable {
    final SplashActivity activity;

    public SplashAnimationRunner(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Clearing first makes the fade begin from its start even if an animation is already
        // running.
        activity.splashImage.clearAnimation();
        activity.splashImage.startAnimation(activity.fadeAnimation);
    }
}
