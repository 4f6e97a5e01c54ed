package unnamed;

import android.content.DialogInterface;

import com.priritec.qunongzhuang.navigation.user.GrouponOrderDetailActivity;

/**
 * "我要评价" of the review prompt: opens the review page for the selected goods.
 */
public class EvaluatePositiveListener implements DialogInterface.OnClickListener {
    final GrouponOrderDetailActivity activity;

    public EvaluatePositiveListener(GrouponOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        GrouponOrderDetailActivity.openEvaluate(activity);
    }
}
