/*
 * Phone login by SMS code. The send button checks the number, requests a verification code and
 * starts the button countdown. The login button sends the typed number and code to
 * LoginApi.fetchUserInfo. Both requests use the same QuickLoginHandler, which is given this
 * activity; saveCredentialsFor is the static entry that records a login.
 */
package com.priritec.qunongzhuang.navigation.user;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.base.BaseActionActivity;
import com.priritec.qunongzhuang.customer.EdittextWithClear;
import com.priritec.qunongzhuang.customer.VerifyCodeButton;
import com.priritec.qunongzhuang.entry.VerifyCodeResult;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.QuickLoginHandler;
import unnamed.JsonRequestHelper;
import unnamed.LoginApi;

public class QuickLoginActivity extends BaseActionActivity {
    private EdittextWithClear phoneInput;
    private VerifyCodeButton sendCodeButton;
    private EdittextWithClear codeInput;
    private Button loginButton;
    /**
     * Public message codes with the consecutive values 48 to 51; they are not referenced inside
     * this class.
     */
    public static final int MSG_SEND_CODE = 48;
    public static final int MSG_VERIFY_CODE = 49;
    public static final int MSG_LOGIN = 50;
    public static final int MSG_LOGIN_FAILED = 51;

    public static void saveCredentialsFor(QuickLoginActivity activity, String phone, String pwd) {
        activity.saveCredentials(phone, pwd);
    }

    /**
     * Sets the logged-in flag, name and password on the QNZApplication statics, then writes the
     * same pair under "login_name" and "pwd" in the "user" preferences. commit writes
     * synchronously, and its boolean result is ignored.
     */
    private void saveCredentials(String phone, String pwd) {
        QNZApplication.isLoggedIn = true;
        QNZApplication.loginName = phone;
        QNZApplication.password = pwd;
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_APPEND);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("login_name", phone);
        editor.putString("pwd", pwd);
        editor.commit();
    }


    // only the length decides; the result of the pattern match is not used
    private boolean isValidPhone(Editable phoneNumber) {
        String regex = "^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(phoneNumber);
        // Any 11-character text passes; 10 or 12 characters fail and bring up the toast in
        // onClick.
        return phoneNumber.length() == 11;
    }

    private Handler handler = new QuickLoginHandler(this);

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        phoneInput = (EdittextWithClear) findViewById(R.id.phone_edittext);
        sendCodeButton = (VerifyCodeButton) findViewById(R.id.send_code_button);
        codeInput = (EdittextWithClear) findViewById(R.id.code_edittext);
        loginButton = (Button) findViewById(R.id.login_button);
        // Both buttons route to this activity's onClick, which switches on the view id.
        sendCodeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.send_code_button:
                if (isValidPhone(phoneInput.getText())) {
                    // The request and the countdown happen only after the length check passes, so
                    // a rejected number neither sends a request nor locks the button.
                    JsonRequestHelper.requestWithFlag(VerifyCodeResult.class, LoginApi.buildVerifyPhoneUrl(phoneInput.getText().toString
                            (), true), handler, true);
                    sendCodeButton.startCountDown();
                } else {
                    Toast.makeText(getApplicationContext(), "请输入正确的电话号码", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.login_button:
                        // Unlike the send branch, this one sends both fields as typed, with no
                        // length check.
                        LoginApi.fetchUserInfo(LoginApi.buildVerifyCodeUrl(phoneInput.getText().toString(), codeInput.getText().toString(), true), handler, getApplicationContext());

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        super.onCreate(savedInstanceState);
        backEnabled = true;
        titleView.setText(getString(R.string.quick_login));
    }


}
