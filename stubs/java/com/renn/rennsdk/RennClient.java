// Stand-in for the Renren SDK (not served by any registry), an outside service: login answers onLoginCanceled on the main looper unless a test's own call setAccount(token, uid).
package com.renn.rennsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RennClient {
    private static AccessToken accountToken;
    private static long accountUid;
    private LoginListener loginListener;
    private AccessToken token;
    private Long uid;

    public interface LoginListener {
        void onLoginSuccess();

        void onLoginCanceled();
    }

    public static void setAccount(AccessToken value, long userId) {
        accountToken = value;
        accountUid = userId;
    }

    public static RennClient getInstance(Context context) {
        // Each call gives a new client, so a login's token is seen only through that client; the
        // Renren SDK returns one shared instance.
        return new RennClient();
    }

    public void init(String appId, String apiKey, String secretKey) {
    }

    public void setScope(String scope) {
    }

    public void setLoginListener(LoginListener listener) {
        loginListener = listener;
    }

    public void login(Activity activity) {
        final LoginListener target = loginListener;
        final AccessToken value = accountToken;
        final long userId = accountUid;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (value == null) {
                target.onLoginCanceled();
            } else {
                token = value;
                uid = userId;
                target.onLoginSuccess();
            }
        });
    }

    public AccessToken getAccessToken() {
        return token;
    }

    public Long getUid() {
        return uid;
    }
}
