package unnamed;

import android.content.Intent;

import com.priritec.qunongzhuang.navigation.TableActivity;

class OpenTableTask implements Runnable {
    final SplashAnimationListener2 listener;

    OpenTableTask(SplashAnimationListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Intent intent = new Intent(listener.activity.getApplicationContext(), TableActivity.class);
        listener.activity.startActivity(intent);
    }
}
