// Stand-in for the Tencent Weibo SDK (not served by any registry), a device without the Weibo client: auth answers onWeiBoNotInstalled unless a test's own call setAccount(name, token).
package com.tencent.weibo.sdk.android.component.sso;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AuthHelper {
    private static String accountName;
    private static WeiboToken accountToken;
    private static OnAuthListener listener;

    public static void setAccount(String name, WeiboToken token) {
        accountName = name;
        accountToken = token;
    }

    public static void register(Context context, long appId, String appSecret, OnAuthListener authListener) {
        listener = authListener;
    }

    public static void auth(Context context, String extra) {
        final OnAuthListener target = listener;
        final String name = accountName;
        final WeiboToken token = accountToken;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (token == null) target.onWeiBoNotInstalled();
            else target.onAuthPassed(name, token);
        });
    }
}
