/*
 * Authorizes against Tencent Weibo through the Tencent SSO AuthHelper, while sharing itself does
 * nothing here. authorize reads appKey and appSecret from params and wraps the caller's listener
 * so that a completed auth marks TENCENT as authenticated. It then registers that wrapper with
 * AuthHelper through TencentAuthCallback before starting the auth. onActivityResult delivers
 * results for request code 5669, the code getRequestCode returns, to the same stored wrapper.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.weibo.sdk.android.component.sso.AuthHelper;
import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.common.ResContainer;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.utils.DeviceConfig;
import com.umeng.socialize.utils.OauthHelper;

public class TencentPlatform
        extends UMSsoHandler {
    private String appKey;
    private String appSecret;
    /**
     * Holds the wrapper built by recordingAuth, not the caller's listener; onActivityResult
     * reports through it.
     */
    private UMAuthListener listener;
    private Activity activity;
    SHARE_MEDIA platform = SHARE_MEDIA.TENCENT;

    /**
     * Registers the key, secret and a TencentAuthCallback bound to this handler, listener and
     * activity, then starts the auth flow on the activity.
     */
    private void startAuth(long appKey, String appSecret, Activity activity, UMAuthListener listener) {
        AuthHelper.register(activity, appKey, appSecret, new TencentAuthCallback(this,
                listener, activity));
        AuthHelper.auth(activity, "");
    }

    /**
     * Each callback forwards to the wrapped listener only when it is non-null, so a null listener
     * still gets the authenticated flag set on completion.
     */
    private UMAuthListener recordingAuth(final UMAuthListener listener) {
        return new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA p) {
                if (listener != null) listener.onStart(p);
            }

            @Override
            public void onComplete(Bundle value, SHARE_MEDIA p) {
                OauthHelper.setAuthenticated(SHARE_MEDIA.TENCENT);
                if (listener != null) listener.onComplete(value, p);
            }

            @Override
            public void onError(SocializeException e, SHARE_MEDIA p) {
                if (listener != null) listener.onError(e, p);
            }

            @Override
            public void onCancel(SHARE_MEDIA p) {
                if (listener != null) listener.onCancel(p);
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with request code 5669 reaches onComplete, passing the returned extras;
        // any other outcome ends in onCancel when a listener is set.
        if (requestCode == 5669) {
            if (resultCode == Activity.RESULT_OK) {
                if (this.listener != null) {
                    this.listener.onComplete(data.getExtras(), this.platform);
                }
                return;
            }
            if (requestCode == 0) {
                if (data != null) {
                    this.listener.onError(new SocializeException(this.activity.getResources().getString(ResContainer.getResourceId(this.activity, ResContainer.ResType.STRING, "umeng_socialize_text_tencent_oauth_login_fail"))), this.platform);
                } else {
                    this.listener.onCancel(this.platform);
                }
                return;
            }
        }
        if (this.listener != null) {
            this.listener.onCancel(this.platform);
        }
    }

    @Override
    public void authorize(Activity activity, UMAuthListener listener) {
        this.listener = recordingAuth(listener);
        this.appKey = this.params.get("appKey");
        this.appSecret = this.params.get("appSecret");
        // appKey must be a numeric string, otherwise Long.valueOf throws NumberFormatException.
        // The auth is recorded when authorization completes.
        startAuth(Long.valueOf(this.appKey).longValue(), this.appSecret, activity, this.listener);
    }

    @Override
    protected CustomPlatform createPlatform() {
        // Returns no CustomPlatform, unlike the SMS handler, and doShare below does nothing.
        return null;
    }

    @Override
    protected void doShare(CustomPlatform platformConfig, SocializeEntity content, SnsPostListener listener) {
    }

    @Override
    public int getRequestCode() {
        return 5669;
    }


    @Override
    protected void onStateChanged(boolean state) {
    }

    @Override
    public boolean isClientInstalled() {
        // Reports the client as installed when the com.tencent.WBlog package is present on the
        // device.
        return DeviceConfig.isAppInstalled("com.tencent.WBlog", this.context);
    }

    @Override
    public boolean requiresAuth() {
        return true;
    }
}
