package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.priritec.qunongzhuang.base.BaseActionActivity;

public class ActivityFinishReceiver extends BroadcastReceiver {
    
    final BaseActionActivity activity;
    
    public ActivityFinishReceiver(BaseActionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        // Finishes the held activity on any broadcast received; the intent is not read.
        activity.finish();
    }

}
