package unnamed;

import android.view.animation.Animation;

import com.priritec.qunongzhuang.welcome.WelcomeActivity;

public class SplashAnimationListener2 implements Animation.AnimationListener {
    final WelcomeActivity activity;

    public SplashAnimationListener2(WelcomeActivity activity) {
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
