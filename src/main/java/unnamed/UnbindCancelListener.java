/*
 * Handles one platform at a time: the SHARE_MEDIA it holds picks which status entry
 * ShareActivity.updateStatusOf resets. Unlike the confirm path, nothing is written to preferences.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.content.DialogInterface;

import com.priritec.qunongzhuang.navigation.my.ShareActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Keeps the binding: closes the dialog and leaves the status bound.
 */
public class UnbindCancelListener implements DialogInterface.OnClickListener {
    final ShareActivity activity;
    final SHARE_MEDIA share;

    public UnbindCancelListener(ShareActivity activity, SHARE_MEDIA share) {
        this.activity = activity;
        this.share = share;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ShareActivity.updateStatusOf(activity, share, R.string.bound);
    }
}
