/*
 * Dialog button listener that only dismisses the dialog. Neither the held activity nor the clicked
 * button index is used.
 */
package unnamed;

import android.content.DialogInterface;

import com.priritec.qunongzhuang.navigation.user.GrouponOrderDetailActivity;

/**
 * "就不" of the review prompt: closes the prompt.
 */
public class EvaluateNegativeListener implements DialogInterface.OnClickListener {
    final GrouponOrderDetailActivity activity;

    public EvaluateNegativeListener(GrouponOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
