/*
 * Serves both as the dialog's confirm handler and as the callback of the deauthorization it
 * starts. A click only sends the request; the state changes later, in onComplete.
 */
package unnamed;

import android.content.Context;
import com.priritec.qunongzhuang.R;
import android.content.DialogInterface;

import com.priritec.qunongzhuang.navigation.my.ShareActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.listener.SocializeListeners.SocializeClientListener;

/**
 * Unbinds Sina: the authorization is deleted, then the "share" preferences and the status text
 * say unbound.
 */
public class UnbindConfirmListener implements DialogInterface.OnClickListener, SocializeClientListener {
    final ShareActivity activity;

    public UnbindConfirmListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UMServiceFactory.getUMSocialService("com.umeng.share").deleteOauth(activity, SHARE_MEDIA.SINA, this);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(int status, SocializeEntity entity) {
        // Only status 200 changes anything; any other status leaves the stored value and the text
        // as they were.
        if (status == 200) {
            // The value stored under the key "SINA" is the string resource id itself, not its
            // text.
            activity.getSharedPreferences("share", Context.MODE_PRIVATE).edit().putInt(SHARE_MEDIA.SINA.name(), R.string.unbind).commit();
            ShareActivity.updateStatusOf(activity, SHARE_MEDIA.SINA, R.string.unbind);
        }
    }
}
