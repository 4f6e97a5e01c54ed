/*
 * Runnable that starts TableActivity from the activity of the welcome animation listener, building
 * the intent with the application context.
 */
package unnamed;

import android.content.Intent;

import com.priritec.qunongzhuang.navigation.TableActivity;

class OpenTableTask implements Runnable {
    final WelcomeAnimationListener listener;

    OpenTableTask(WelcomeAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Intent intent = new Intent(listener.activity.getApplicationContext(), TableActivity.class);
        listener.activity.startActivity(intent);
    }
}
