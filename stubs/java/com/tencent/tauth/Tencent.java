// Stand-in for the Tencent QQ SDK (not served by any registry), an outside service: login answers onCancel on the main looper unless a test's own call setAccount(json), whose JSON is then answered.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

public class Tencent {
    private static JSONObject account;
    private final QQToken token = new QQToken();

    public static void setAccount(JSONObject value) {
        account = value;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        answer(listener);
    }

    public QQToken getQQToken() {
        return token;
    }

    public static void answer(final IUiListener listener) {
        final JSONObject value = account;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (value == null) listener.onCancel();
            else listener.onComplete(value);
        });
    }
}
