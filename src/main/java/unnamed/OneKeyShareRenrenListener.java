/*
 * Umeng authorization callback for Renren that keeps OneKeyShareActivity's renrenCheckBox in step
 * with the outcome: cancel unchecks it, completion checks it only when a uid came back, and start
 * or error only log. An error leaves the box as it was.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.priritec.qunongzhuang.share.OneKeyShareActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

public class OneKeyShareRenrenListener
    implements UMAuthListener
{
    final OneKeyShareActivity activity;

    public OneKeyShareRenrenListener(OneKeyShareActivity onekeyshareactivity)
    {
        activity = onekeyshareactivity;
    }

    public void onCancel(SHARE_MEDIA share_media)
    {
        Log.i(getClass().getSimpleName(), "oauth renren cancel");
        activity.renrenCheckBox.setChecked(false);
    }

    public void onComplete(Bundle bundle, SHARE_MEDIA share_media)
    {
        // A null bundle or a missing or empty "uid" counts as not authorized, so the box is
        // unchecked.
        activity.renrenCheckBox.setChecked(bundle != null && !TextUtils.isEmpty(bundle.getString("uid")));
    }

    public void onError(SocializeException socializeexception, SHARE_MEDIA share_media)
    {
        Log.i(getClass().getSimpleName(), (new StringBuilder()).append("oauth renren error").append(socializeexception.getMessage()).toString());
    }

    public void onStart(SHARE_MEDIA share_media)
    {
        Log.i(getClass().getSimpleName(), "oauth renren start");
    }
}
