/*
 * Umeng authorization callback for Tencent that keeps OneKeyShareActivity's tencentCheckBox in
 * step with the outcome: cancel unchecks it, completion checks it only when a uid came back, and
 * start or error only log. An error leaves the box as it was.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.priritec.qunongzhuang.share.OneKeyShareActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

public class OneKeyShareTencentListener
    implements UMAuthListener
{
    final OneKeyShareActivity activity;

    public OneKeyShareTencentListener(OneKeyShareActivity onekeyshareactivity)
    {
        activity = onekeyshareactivity;
    }

    public void onCancel(SHARE_MEDIA share_media)
    {
        Log.i(getClass().getSimpleName(), "oauth tencent cancel");
        activity.tencentCheckBox.setChecked(false);
    }

    public void onComplete(Bundle bundle, SHARE_MEDIA share_media)
    {
        // A null bundle or a missing or empty "uid" counts as not authorized, so the box is
        // unchecked.
        activity.tencentCheckBox.setChecked(bundle != null && !TextUtils.isEmpty(bundle.getString("uid")));
    }

    public void onError(SocializeException socializeexception, SHARE_MEDIA share_media)
    {
        Log.i(getClass().getSimpleName(), (new StringBuilder()).append("oauth tencent error").append(socializeexception.getMessage()).toString());
    }

    public void onStart(SHARE_MEDIA share_media)
    {
        Log.i(getClass().getSimpleName(), "oauth tencnet start");
    }
}
