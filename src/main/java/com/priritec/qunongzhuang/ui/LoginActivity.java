/*
 * Login screen with three routes: name and password on a background EmailLoginRunnable, QQ through
 * a Tencent login chained to QqUserInfoHandler and QqLoginResultHandler, and Sina through the
 * Umeng service whose auth listener then calls fetchPlatformInfo. Sign-up, password recovery and
 * quick login each return through REQUEST_ACCOUNT. Background steps report to LoginResultHandler,
 * which, like the listeners, uses the static helpers to reach private fields. loginSuccess sets
 * the app-wide login state, writes the user to the "user" prefs and finishes with RESULT_OK. The
 * platform id and token fields are filled by those listeners.
 */
package com.priritec.qunongzhuang.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.base.BaseActivity;
import com.priritec.qunongzhuang.entry.User;
import com.priritec.qunongzhuang.navigation.user.QuickLoginActivity;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import unnamed.EmailLoginRunnable;
import unnamed.LoginResultHandler;
import unnamed.PlatformDataListener;
import unnamed.QqLoginResultHandler;
import unnamed.QqLoginRunnable;
import unnamed.QqUserInfoHandler;
import unnamed.ShareAuthListener;

/**
 * 登录: name and password (act=login), QQ, Sina, or on to sign up, quick login and password
 * recovery. A successful login returns RESULT_OK with the User under "user".
 */
public class LoginActivity extends BaseActivity {
    /**
     * One request code for all three account screens, since each of them ends in the same way
     * here.
     */
    private static final int REQUEST_ACCOUNT = 1;
    private EditText nameInput;
    private EditText passwordInput;
    /**
     * Created with the activity; login runnables send their results to it.
     */
    private Handler handler = new LoginResultHandler(this);
    /**
     * The Umeng service keyed "com.umeng.login", shared by Sina authorization and the later
     * platform info fetch.
     */
    private UMSocialService shareService = UMServiceFactory.getUMSocialService("com.umeng.login");
    private String openId, accessToken, payToken, platformId, platformToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        setTitle(R.string.login);
        nameInput = (EditText) findViewById(R.id.login_phone);
        passwordInput = (EditText) findViewById(R.id.login_pwd);
        // Prefills the last saved login name; it is empty on first use.
        nameInput.setText(getSharedPreferences("user", MODE_PRIVATE).getString("login_name", ""));
        int[] ids = {R.id.login, R.id.sign_sign_up, R.id.forget_password, R.id.quick_login, R.id.login_qq, R.id.login_sina};
        // This activity is the click listener for all six buttons, and onClick tells them apart by
        // id.
        for (int id : ids) findViewById(id).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.login:
                // The name is checked before the password, so an empty name shows only the name
                // message.
                if (TextUtils.isEmpty(nameInput.getText())) showToast(R.string.login_name);
                else if (TextUtils.isEmpty(passwordInput.getText())) showToast(R.string.password_required);
                else new Thread(new EmailLoginRunnable(this)).start();
                break;
            case R.id.sign_sign_up:
            case R.id.forget_password:
                Intent intent = new Intent(this, SignUpActivity.class);
                // The same screen serves both: type 0 for sign-up and 1 for password recovery.
                intent.putExtra("type", v.getId() == R.id.sign_sign_up ? 0 : 1);
                startActivityForResult(intent, REQUEST_ACCOUNT);
                break;
            case R.id.quick_login:
                startActivityForResult(new Intent(this, QuickLoginActivity.class), REQUEST_ACCOUNT);
                break;
            case R.id.login_qq:
                // A Tencent instance is created on each tap with the app id from resources and the
                // application context.
                Tencent tencent = Tencent.createInstance(getString(R.string.qq_app_id), getApplicationContext());
                // QqUserInfoHandler receives the Tencent login result, and QqLoginResultHandler is
                // passed along for the step after that.
                tencent.login(this, "all", new QqUserInfoHandler(this, tencent, new QqLoginResultHandler(this)));
                break;
            case R.id.login_sina:
                shareService.authorize(this, SHARE_MEDIA.SINA, new ShareAuthListener(this));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // sign-up, password recovery and quick login log in themselves and return the "user"
        if (requestCode == REQUEST_ACCOUNT && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Public so helper classes can show text; showToast itself comes from BaseActivity.
     */
    public void showToastText(String text) {
        showToast(text);
    }

    private void saveLogin(String key, String value) {
        // commit writes synchronously, so the value is on disk before the caller continues.
        getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static void saveUserName(LoginActivity activity, String name) {
        // Stored both in the application's static field and in prefs, where onCreate reads it back
        // next time.
        QNZApplication.loginName = name;
        activity.saveLogin("login_name", name);
    }

    public static void savePassword(LoginActivity activity, String pwd) {
        QNZApplication.password = pwd;
        activity.saveLogin("pwd", pwd);
    }

    /**
     * Writes "header" and "username", the same keys TempUserCenterActivity uses, plus "uid", then
     * returns the User as "user" and closes the screen.
     */
    public static void loginSuccess(LoginActivity activity, User user) {
        QNZApplication.isLoggedIn = true;
        QNZApplication.userName = user.getUser_name();
        QNZApplication.avatarUrl = user.getUser_avatar();
        SharedPreferences.Editor editor = activity.getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        editor.putString("header", user.getUser_avatar());
        editor.putString("username", user.getUser_name());
        editor.putString("uid", user.getUid());
        editor.commit();
        activity.setResult(RESULT_OK, new Intent().putExtra("user", user));
        activity.finish();
    }

    public static void thirdPartyLogin(LoginActivity activity, String id, String token, String name, String token2) {
        // Starts QqLoginRunnable with token, id and name in that order; token2 is not passed on.
        new Thread(new QqLoginRunnable(activity, token, id, name)).start();
    }

    public static void fetchPlatformInfo(LoginActivity activity, SHARE_MEDIA platform) {
        // Asks the Umeng service for the platform's user data, delivered to PlatformDataListener.
        activity.shareService.getPlatformInfo(activity, platform, new PlatformDataListener(activity));
    }

    public static Handler getHandler(LoginActivity activity) {
        return activity.handler;
    }

    /**
     * Both this and getUserNameInput return the single name field.
     */
    public static EditText getEmailInput(LoginActivity activity) {
        return activity.nameInput;
    }

    public static EditText getUserNameInput(LoginActivity activity) {
        return activity.nameInput;
    }

    public static EditText getPasswordInput(LoginActivity activity) {
        return activity.passwordInput;
    }

    /**
     * Accessors for the third-party login values; each is null until a listener stores it.
     */
    public static String getOpenId(LoginActivity activity) {
        return activity.openId;
    }

    public static void setOpenId(LoginActivity activity, String value) {
        activity.openId = value;
    }

    public static String getAccessToken(LoginActivity activity) {
        return activity.accessToken;
    }

    public static void setAccessToken(LoginActivity activity, String value) {
        activity.accessToken = value;
    }

    public static String getPayToken(LoginActivity activity) {
        return activity.payToken;
    }

    public static void setPayToken(LoginActivity activity, String value) {
        activity.payToken = value;
    }

    public static String getPlatformId(LoginActivity activity) {
        return activity.platformId;
    }

    public static void setPlatformId(LoginActivity activity, String value) {
        activity.platformId = value;
    }

    public static String getPlatformToken(LoginActivity activity) {
        return activity.platformToken;
    }

    public static void setPlatformToken(LoginActivity activity, String value) {
        activity.platformToken = value;
    }
}
