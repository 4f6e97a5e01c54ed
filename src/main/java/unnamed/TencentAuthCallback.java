/*
 * Turns Tencent Weibo's sign-on callbacks into calls on the social SDK's auth listener. Each of
 * the four outcomes makes exactly one listener call, and every call passes owner.platform as the
 * media, so the listener can tell which platform answered.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.weibo.sdk.android.component.sso.OnAuthListener;
import com.tencent.weibo.sdk.android.component.sso.WeiboToken;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

/**
 * Passes the Tencent Weibo sign-in result to the AuthListener, tagged with the platform's media.
 * Without the Weibo client (or with a mismatched version) the sign-in counts as cancelled.
 */
class TencentAuthCallback implements OnAuthListener {
    final TencentPlatform owner;
    private final UMAuthListener listener;

    TencentAuthCallback(TencentPlatform owner, UMAuthListener listener, Activity activity) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onAuthPassed(String name, WeiboToken token) {
        Bundle bundle = new Bundle();
        // The token is flattened into string extras: openID is stored under "uid", and the numeric
        // expiresIn is stored as its decimal text.
        bundle.putString("access_token", token.accessToken);
        bundle.putString("uid", token.openID);
        bundle.putString("expires_in", String.valueOf(token.expiresIn));
        bundle.putString("refresh_token", token.refreshToken);
        listener.onComplete(bundle, owner.platform);
    }

    @Override
    public void onAuthFail(int result, String err) {
        // Only the error text reaches the listener; the numeric result code is dropped.
        listener.onError(new SocializeException(err), owner.platform);
    }

    @Override
    public void onWeiBoNotInstalled() {
        listener.onCancel(owner.platform);
    }

    @Override
    public void onWeiboVersionMisMatch() {
        listener.onCancel(owner.platform);
    }
}
