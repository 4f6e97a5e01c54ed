/*
 * Receives the result of a third-party authorization started from ShareActivity. A completion
 * counts only if the returned bundle has a non-empty uid; the platform is then recorded in the
 * "share" preferences under its enum name, and the status text is refreshed. An error shows a
 * toast.
 */
package unnamed;

import android.content.Context;
import com.priritec.qunongzhuang.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.priritec.qunongzhuang.navigation.my.ShareActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

/**
 * A completed authorization binds the platform: the "share" preferences keep R.string.bound under
 * its name and the status text is refreshed. Cancel and error leave it unbound.
 */
public class ShareAuthorizeListener implements UMAuthListener {
    final ShareActivity activity;

    public ShareAuthorizeListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Bundle value, SHARE_MEDIA platform) {
        if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
            // The stored value is the resource id R.string.bound itself, not its text; commit
            // writes synchronously.
            activity.getSharedPreferences("share", Context.MODE_PRIVATE).edit().putInt(platform.name(), R.string.bound).commit();
            ShareActivity.updateStatusOf(activity, platform, R.string.bound);
        }
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onError(SocializeException e, SHARE_MEDIA platform) {
        Toast.makeText(activity, "授权失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
    }
}
