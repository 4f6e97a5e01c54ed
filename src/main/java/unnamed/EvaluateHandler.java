/*
 * Handles the outcome of publishing a product evaluation on the UI thread. Both handled cases
 * first dismiss the activity's dialog fragment. Message what 0 shows a generic failure toast. What
 * 1 carries a ResultInfo in obj and either opens the success screen or reports the server's
 * message, then closes the screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.ResultInfo;
import com.priritec.qunongzhuang.navigation.user.EvaluateActivity;
import com.priritec.qunongzhuang.uploadimage.EvaluateSuccessActivity;

public class EvaluateHandler extends Handler {
    final EvaluateActivity activity;

    public EvaluateHandler(EvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                activity.dialogFragment.dismiss();
                Toast.makeText(
                        activity.getApplicationContext(),
                        activity.getString(R.string.appraise) + activity.getString(R.string.error_unknown),
                        Toast.LENGTH_SHORT).show();
                break;
            case 1:
                activity.dialogFragment.dismiss();
                ResultInfo result = (ResultInfo) msg.obj;
                // Success needs both the login status and the status to equal 1. It then opens the
                // success screen with the overall rating, the goods name and the goods id, sets
                // RESULT_OK and finishes this activity.
                if (result.getUser_login_status() == 1 && result.getStatus() == 1) {
                    Toast.makeText(activity.getApplicationContext(),
                            activity.getString(R.string.appraise_success)
                                    + result.getInfo(), Toast.LENGTH_SHORT)
                            .show();
                    Intent intent = new Intent(activity, EvaluateSuccessActivity.class);
                    intent.putExtra("point", activity.totalRatingBar.getRating());
                    intent.putExtra("name", EvaluateActivity.getGoodsName(activity));
                    intent.putExtra("goods_id", EvaluateActivity.getGoodsId(activity));
                    activity.startActivity(intent);
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    // When the server sends this one info text, the toast shows a local failure
                    // reason instead; any other info is shown as sent. The screen closes in both
                    // cases without setting a result.
                    if (result.getInfo().equals("非法数据")) {
                        Toast.makeText(
                                activity.getApplicationContext(),
                                activity.getString(R.string.appraise) + activity.getString(R.string.evaluate_fail_reason),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity.getApplicationContext(), result.getInfo(), Toast.LENGTH_LONG).show();
                    }
                    activity.finish();
                }
                break;
        }
    }

}
