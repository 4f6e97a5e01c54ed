/*
 * Authorization listener for one platform: when authorization completes with a non-empty uid in
 * the result bundle, it shares to the platform captured at construction; error, cancel and start
 * are only logged.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

class ShareAuthCallback implements UMAuthListener {

    final ShareDialogFragment fragment;
    final SHARE_MEDIA media;

    ShareAuthCallback(ShareDialogFragment fragment, SHARE_MEDIA media) {
        this.fragment = fragment;
        this.media = media;
    }

    @Override
    public void onComplete(Bundle bundle, SHARE_MEDIA share_media) {
        Log.i(getClass().getSimpleName(), "授权完成");
        // A null bundle or a missing uid means nothing is shared; the media argument from the SDK
        // is ignored in favour of the stored one.
        if (bundle != null && !TextUtils.isEmpty(bundle.getString("uid"))) {
            fragment.share(media);
        }
    }

    @Override
    public void onError(SocializeException e, SHARE_MEDIA share_media) {
        Log.i(getClass().getSimpleName(),"授权错误");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        Log.i(getClass().getSimpleName(),"授权取消");
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        Log.i(getClass().getSimpleName(),"授权开始");
    }
}
