/*
 * Background task that sends the message_del request for the inform list; the activity's handler
 * gets code 30 when the clear succeeds and code 29 when it fails.
 */
package unnamed;

import com.priritec.qunongzhuang.entry.ClearMessageResultEntry;
import com.priritec.qunongzhuang.navigation.user.InformActivity;

public class ClearMessageRunnable implements Runnable {

    final InformActivity activity;

    public ClearMessageRunnable(InformActivity informActivity) {
        this.activity = informActivity;
    }

    @Override
    public void run() {
        JsonRequestHelper.requestWithCache(ClearMessageResultEntry.class, ApiUrls.BASE_URL + "/sjmapi_app/index.php" +
                        "?act=message_del&i_type=3&r_type=1", 30,
                29, InformActivity.getHandler4(activity), true);
    }
}
