/*
 * Share result listener that only logs: code 200 is logged as success for the platform and any
 * other code as failure, and nothing is shown to the user.
 */
package unnamed;

import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class ShareCallback implements SnsPostListener {
    final ShareDialogFragment fragment;

    ShareCallback(ShareDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, SocializeEntity shareContent) {
        // The platform name from SHARE_MEDIA.toString starts the logged message.
        String result = share_media.toString();
        if (i == 200) {
            result += "平台分享成功";
        }
        else {
            result += "平台分享失败";
        }
        Log.i(getClass().getSimpleName(), "share result : " + result );
    }
}
