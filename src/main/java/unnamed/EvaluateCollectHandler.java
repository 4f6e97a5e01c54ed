/*
 * Turns messages about a collect request into callbacks on the evaluate-success activity. A
 * message with what 11 carries a result object: return code 1 means success, and any other code
 * reports the result's info text as a failure. A message with what 12 reports failure with an
 * empty message, and other message codes are ignored. The handler is built without a Looper, so it
 * runs on the thread that created it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.priritec.qunongzhuang.entry.CollectionResult;
import com.priritec.qunongzhuang.uploadimage.EvaluateSuccessActivity;

public class EvaluateCollectHandler extends Handler {
    final EvaluateSuccessActivity activity;

    public EvaluateCollectHandler(EvaluateSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 11:
                // Code 11 must carry a CollectionResult in obj, or this cast fails.
                CollectionResult collectionResult = (CollectionResult) msg.obj;
                if (collectionResult.getReturn_code() == 1) {
                    EvaluateSuccessActivity.onCollectSuccess(activity);
                } else {
                    EvaluateSuccessActivity.onCollectFailure(activity, collectionResult.getInfo());
                }
                break;
            case 12:
                // No result object exists in this case, so an empty message is passed.
                EvaluateSuccessActivity.onCollectFailure(activity, "");
                break;
            default:
                break;
        }
    }
}
