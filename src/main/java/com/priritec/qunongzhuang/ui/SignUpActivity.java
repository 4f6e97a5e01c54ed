/*
 * One screen for several account flows, chosen by SignUpMode from the "type" extra; the mode sets
 * the title and the submit button text. The phone field is prefilled from the saved login_name in
 * the "user" preferences. The verify-code button checks the number, starts a countdown and sends
 * the SMS on a background thread. Submit checks the fields and runs SignUpRequestRunnable. Results
 * come back through SignUpHandler, which can start a login via createHeaderView and record the
 * user via saveUserFor.
 */
package com.priritec.qunongzhuang.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.base.BaseActivity;
import com.priritec.qunongzhuang.customer.VerifyCodeButton;
import com.priritec.qunongzhuang.entry.User;

import unnamed.MessageHandler;
import unnamed.SmsSendRunnable;
import unnamed.SignUpRequestRunnable;
import unnamed.SignUpHandler;
import unnamed.LoginRunnable;
import unnamed.SignUpMode;
import unnamed.PhoneUtils;

public class SignUpActivity extends BaseActivity implements View.OnClickListener {

    private EditText phoneEdit;
    private EditText passwordEdit;
    private EditText confirmEdit;
    private VerifyCodeButton verifyCodeButton;
    private Button submitButton;
    
    private SignUpMode signUpType;
    private MessageHandler handler = new SignUpHandler(this);
    
    private static final int REQUEST_VERIFY_CODE = 100;
    private static final int REQUEST_REGISTER = 101;
    private static final int REQUEST_LOGIN = 102;
    private static final int REQUEST_RESET = 103;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_signup);
        // A missing "type" extra maps to mode id 0.
        signUpType = SignUpMode.fromId(getIntent().getIntExtra("type", 0));
        titleView.setText(signUpType.getTitleRes());
        bindViews();
        SharedPreferences settings = getSharedPreferences("user", MODE_PRIVATE);
        // An empty string when nothing has been saved yet.
        String username = settings.getString("login_name", "");
        phoneEdit.setText(username);
    }
    
    private void bindViews() {
        phoneEdit = (EditText) findViewById(R.id.phone);
        passwordEdit = (EditText) findViewById(R.id.password);
        confirmEdit = (EditText) findViewById(R.id.confirm);
        verifyCodeButton = (VerifyCodeButton) findViewById(R.id.verify_code);
        verifyCodeButton.setOnClickListener(this);
        submitButton = (Button) findViewById(R.id.submit);
        submitButton.setText(signUpType.getTipRes());
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.verify_code:
            sendVerifyCode();
            break;
        case R.id.submit:
            submitSignUp();
            break;
        default:
            break;
        }
    }

    private void sendVerifyCode() {
        String mobile = phoneEdit.getText().toString();
        // The countdown starts only for a valid number, so invalid input never locks the button.
        if (PhoneUtils.isValidMobile(mobile)) {
            verifyCodeButton.startCountDown();
            new Thread(new SmsSendRunnable(this, mobile)).start();
        } else {
            showToast(R.string.invalid_phone);
        }
    }
    
    private void submitSignUp() {
        String mobile = phoneEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        String code = confirmEdit.getText().toString();
        // Fields are checked in order, and only the first empty one gets a toast. The third field
        // holds the verify code, not a password confirmation.
        if (TextUtils.isEmpty(mobile)) {
            showToast(R.string.phone_number_required);
        } else if (TextUtils.isEmpty(password)) {
            showToast(R.string.password_required);
        } else if (TextUtils.isEmpty(code)) {
            showToast(R.string.verify_code_required);
        } else {
            new Thread(new SignUpRequestRunnable(this, mobile, password, code)).start();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears queued messages before the base class tears down.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Starts a login on a new thread with the phone and password currently in the fields.
     */
    public void createHeaderView() {
        String name = phoneEdit.getText().toString();
        String pwd = passwordEdit.getText().toString();
        new Thread(new LoginRunnable(this, name, pwd)).start();
    }

    public static SignUpMode getSignUpType(SignUpActivity activity) {
        return activity.signUpType;
    }

    public static MessageHandler getHandler(SignUpActivity activity) {
        return activity.handler;
    }

    public static void saveUserFor(SignUpActivity activity, User user) {
        activity.saveUser(user);
    }

    /**
     * The login name and password come from the fields, while avatar, user name and uid come from
     * the user object. Application-wide login state is set first, then all five values go to the
     * "user" preferences with a synchronous commit.
     */
    private void saveUser(User user) {
        String name = phoneEdit.getText().toString();
        String pwd = passwordEdit.getText().toString();
        QNZApplication.isLoggedIn = true;
        QNZApplication.loginName = name;
        QNZApplication.password = pwd;
        SharedPreferences settings = getSharedPreferences("user", Context.MODE_APPEND);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("login_name", name);
        editor.putString("pwd", pwd);
        editor.putString("header", user.getUser_avatar());
        editor.putString("username", user.getUser_name());
        editor.putString("uid", user.getUid());
        editor.commit();
    }
}
