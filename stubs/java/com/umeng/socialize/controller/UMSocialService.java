// Stand-in for the Umeng social SDK (not served by any registry), an outside service: authorize, user data and share answer "cancelled" (share code 40000) on the main looper unless a test's own call UMServiceFactory.setAccount.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.controller.listener.SocializeListeners.SocializeClientListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;
import com.umeng.socialize.utils.OauthHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * No screen or network is used: each callback is posted to the main looper, but the account is
 * read when the method is called, so a later setAccount does not change that call. share sends
 * onStart and then one onComplete per platform, and authorize also marks the platform in
 * OauthHelper.
 */
public class UMSocialService {
    public static final int CANCELLED = 40000;
    private final SocializeEntity entity;
    private final Handler main = new Handler(Looper.getMainLooper());

    UMSocialService(String descriptor) {
        entity = new SocializeEntity(descriptor);
    }

    public SocializeConfig getConfig() {
        return SocializeConfig.getSocializeConfig();
    }

    public void setShareTitle(String title) {
        getConfig().setDefaultTitle(title);
    }

    public void authorize(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Bundle account = UMServiceFactory.account;
        main.post(() -> {
            listener.onStart(platform);
            if (account == null) {
                listener.onCancel(platform);
            } else {
                OauthHelper.setAuthenticated(platform);
                listener.onComplete(new Bundle(account), platform);
            }
        });
    }

    public void getPlatformInfo(Context context, SHARE_MEDIA platform, final UMDataListener listener) {
        final Bundle account = UMServiceFactory.account;
        main.post(() -> {
            listener.onStart();
            if (account == null) {
                listener.onComplete(CANCELLED, null);
            } else {
                Map<String, Object> info = new HashMap<>();
                for (String key : account.keySet()) info.put(key, account.get(key));
                listener.onComplete(200, info);
            }
        });
    }

    public void deleteOauth(final Context context, final SHARE_MEDIA platform, final SocializeClientListener listener) {
        main.post(() -> {
            listener.onStart();
            OauthHelper.remove(context, platform);
            listener.onComplete(200, entity);
        });
    }

    public void share(Activity activity, SHARE_MEDIA platform, SnsPostListener listener) {
        share(activity, listener, platform);
    }

    public void share(Activity activity, final SnsPostListener listener, final SHARE_MEDIA... platforms) {
        final int code = UMServiceFactory.account == null ? CANCELLED : 200;
        main.post(() -> {
            listener.onStart();
            for (SHARE_MEDIA platform : platforms) listener.onComplete(platform, code, entity);
        });
    }
}
