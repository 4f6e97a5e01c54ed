/*
 * Handler bound to a collection activity; it keeps the activity reference but handles every
 * message only by passing it to the base Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.priritec.qunongzhuang.navigation.user.CollectionActivity;

public class CollectionActivityHandler extends Handler {
    final CollectionActivity activity;

    public CollectionActivityHandler(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
