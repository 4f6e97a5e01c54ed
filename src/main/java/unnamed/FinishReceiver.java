/*
 * Finishes the given TableActivity whenever a broadcast arrives for this receiver, whatever the
 * intent contains.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.priritec.qunongzhuang.navigation.TableActivity;

public class FinishReceiver extends BroadcastReceiver {
    final TableActivity activity;

    public FinishReceiver(TableActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
