/*
 * Sends one refund request for a single count id. It carries the reason text from the activity's
 * input, encoded with Uri.encode, and delivers the parsed ResultInfo to the activity's refund
 * handler, where it counts toward completion.
 */
package unnamed;

import android.net.Uri;

import com.priritec.qunongzhuang.entry.ResultInfo;
import com.priritec.qunongzhuang.navigation.user.RefundActivity;

public class RefundSubmitRunnable implements Runnable {

    final RefundActivity activity;
    final String countId;

    public RefundSubmitRunnable(RefundActivity activity, String countId) {
        this.activity = activity;
        this.countId = countId;
    }

    public void run() {
        String url = ApiUrls.BASE_URL + "/sjmapi_app/index.php?" +
                "act=my_refund&i_type=3&r_type=1&count_id=" + countId +
                "&content=" + Uri.encode(RefundActivity.getReasonEdit(activity).getText().toString());
        JsonRequestHelper.requestWithFlag(ResultInfo.class,
                url, RefundActivity.getRefundHandler(activity), true);
    }
}
