/*
 * Closes the BaseActionBarActivity given at construction each time a broadcast reaches this
 * receiver, whatever the intent carries; registering the receiver is left to callers.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.priritec.qunongzhuang.base.BaseActionBarActivity;

public class ActionBarFinishReceiver extends BroadcastReceiver {
    
    final BaseActionBarActivity activity;
    
    public ActionBarFinishReceiver(BaseActionBarActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }

}
