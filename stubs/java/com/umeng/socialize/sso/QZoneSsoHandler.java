// Stand-in for the Umeng social SDK (not served by any registry): the QZone handler; the image upload service answers no URL.
package com.umeng.socialize.sso;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.media.UMediaObject;

/**
 * doShare, cancelGroup and closeGroup do nothing here. The handler is built with a null context,
 * so isClientInstalled is false until its public context is set.
 */
public class QZoneSsoHandler extends UMSsoHandler {
    public static final String TAG = QZoneSsoHandler.class.getName();
    private final SocializeEntity shareContent = new SocializeEntity("com.umeng.share");

    public interface ActionListener {
        void onAction();
    }

    public interface ImageUrlListener {
        void onImageUrl(String url);
    }

    public QZoneSsoHandler() {
        super(null, SHARE_MEDIA.QZONE, "com.tencent.mobileqq");
    }

    public void uploadImage(UMediaObject media, String uid, final ImageUrlListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onImageUrl(null));
    }

    public void doShare(Bundle params) {
    }

    public SocializeEntity getShareContent() {
        return shareContent;
    }

    public void cancelGroup() {
    }

    public void closeGroup() {
    }
}
