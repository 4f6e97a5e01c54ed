/*
 * Counts replies to the refund requests and acts only once the finished count equals the
 * activity's selected count. Code 0 marks a failed request and code 1 a ResultInfo reply.
 * Whichever reply arrives last decides the outcome, so earlier replies show nothing on their own.
 * On completion it dismisses the loading dialog and shows a toast; after a ResultInfo reply it
 * also finishes the activity.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.priritec.qunongzhuang.entry.ResultInfo;
import com.priritec.qunongzhuang.navigation.user.RefundActivity;

public class RefundHandler extends Handler {

    final RefundActivity activity;

    public RefundHandler(RefundActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(android.os.Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                // The count is raised before the comparison, so with 3 selected items the third
                // reply is the one that sees 3 == 3.
                RefundActivity.incrementFinishedCount(activity);
                if (RefundActivity.getFinishedCount(activity) == RefundActivity.getSelectedCount(activity)) {
                    RefundActivity.getLoadingDialog(activity).dismiss();
                    Toast.makeText(activity.getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                RefundActivity.incrementFinishedCount(activity);
                ResultInfo result = (ResultInfo) msg.obj;
                if (result.getStatus() == 1) {
                    if (RefundActivity.getFinishedCount(activity) == RefundActivity.getSelectedCount(activity)) {
                        RefundActivity.getLoadingDialog(activity).dismiss();
                        Toast.makeText(activity.getApplication(), "退款已受理，请您耐心等候", Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }
                } else {
                    if (RefundActivity.getFinishedCount(activity) == RefundActivity.getSelectedCount(activity)) {
                        RefundActivity.getLoadingDialog(activity).dismiss();
                        Toast.makeText(activity.getApplicationContext(), result.getInfo(), Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }
                }
                break;
        }
    }
}
