/*
 * Runnable that sends the evaluation publish request to the activity's publish URL through
 * JsonRequestHelper, passing ResultInfo.class as the reply type and the activity's handler as the
 * receiver.
 */
package unnamed;

import com.priritec.qunongzhuang.entry.ResultInfo;
import com.priritec.qunongzhuang.navigation.user.EvaluateActivity;

public class EvaluateResultFetcher implements Runnable {

    final EvaluateActivity activity;

    public EvaluateResultFetcher(EvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        JsonRequestHelper.requestWithFlag(ResultInfo.class,
                EvaluateActivity.getPublishUrl(activity),
                EvaluateActivity.getHandler(activity), true);
    }
}
