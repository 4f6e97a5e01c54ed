/*
 * Finishes the Activity passed to its constructor whenever a broadcast reaches it, ignoring the
 * intent's contents; callers register and unregister it.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ActivityFinishReceiver extends BroadcastReceiver {
    
    final Activity activity;
    
    public ActivityFinishReceiver(Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }

}
