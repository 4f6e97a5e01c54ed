/*
 * Turns the reply to the add-or-edit delivery address request into a toast or a finished activity,
 * on the main thread. It always closes the activity's progress dialog first, then branches on
 * msg.what: 0 means the network call failed, and 1 carries a parsed ResultInfo in msg.obj. The
 * wording says adding or editing according to the activity's deliveryId, where -1 marks a new
 * address.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.priritec.qunongzhuang.entry.ResultInfo;
import com.priritec.qunongzhuang.navigation.user.AddDeliveryActivity;

public class AddDeliveryHandler extends Handler {
    final AddDeliveryActivity activity;
    public AddDeliveryHandler(AddDeliveryActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("all")
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The dismiss comes before the branch, so the dialog closes on every outcome, including
        // unknown what codes.
        AddDeliveryActivity.getProgressDialog(activity).dismiss();
        ResultInfo rs = null;
        switch (msg.what) {
            case 0:
                if (activity.deliveryId == -1) {
                    Toast.makeText(activity.getApplicationContext(), "添加失败，网络异常", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity.getApplicationContext(), "修改失败，网络异常", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                rs = (ResultInfo) msg.obj;
                // Success needs a non-null result with return_code 1. The saved entry, carrying
                // the id the server assigned, goes back to the caller as the "delivery" extra with
                // RESULT_OK.
                if (rs != null && rs.getReturn_code() == 1) {
                    Intent data = new Intent();
                    activity.delivery.setRegion_lv1("1");
                    activity.delivery.setId(rs.getId());
                    data.putExtra("delivery", activity.delivery);
                    activity.setResult(Activity.RESULT_OK, data);
                    activity.finish();
                } else {
                    if (activity.deliveryId == -1) {
                        Toast.makeText(activity.getApplicationContext(), "添加失败" + (rs != null ? rs.getInfo() : ""), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity.getApplicationContext(), "修改失败" + (rs != null ? rs.getInfo() : ""), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }

    }

}
