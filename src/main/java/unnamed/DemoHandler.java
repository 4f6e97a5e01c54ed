/*
 * Handler that logs one format value from a GrouponDetailEntry. Each message's obj must be such an
 * entry whose composite attribute array has at least one row and one column.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.priritec.qunongzhuang.entry.GrouponDetailEntry;
import com.priritec.qunongzhuang.welcome.DemoActivity;

public class DemoHandler extends Handler {
    final DemoActivity activity;

    public DemoHandler(DemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        GrouponDetailEntry entry = (GrouponDetailEntry) msg.obj;
        Log.i(getClass().getSimpleName(),"supplier_location_id:"+entry.getAttr().getCompositeattraibutes()[0][0].format);

    }
}
