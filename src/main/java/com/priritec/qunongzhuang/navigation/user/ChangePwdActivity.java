/*
 * Lets the user change the password. changePwd validates the three fields, shows loadingDialog and
 * runs ChangePwdRequest on a new thread; ChangePwdHandler is bound to this activity. savePassword
 * stores the new password in QNZApplication.password and under key "pwd" in the "user"
 * SharedPreferences. The static accessors let helper classes reach the private field and method.
 */
package com.priritec.qunongzhuang.navigation.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.base.BaseActionActivity;

import unnamed.ChangePwdHandler;
import unnamed.ChangePwdRequest;
import unnamed.MessageDialogFragment;

/**
 * 修改密码activity
 */
public class ChangePwdActivity extends BaseActionActivity {
    private EditText oldPwdEdit;
    private EditText newPwdEdit;
    private EditText confirmPwdEdit;

    public MessageDialogFragment loadingDialog;

    public Handler handler = new ChangePwdHandler(this);

    public static EditText getNewPwdEdit(ChangePwdActivity activity) {
        return activity.newPwdEdit;
    }

    /**
     * commit() writes the preference synchronously on the calling thread, and its boolean result
     * is ignored.
     */
    private void savePassword(String oldPwd, String newPwd) {
        QNZApplication.password = newPwd;
        SharedPreferences sp = getSharedPreferences("user", Context.MODE_APPEND);
        SharedPreferences.Editor spEditor = sp.edit();
        spEditor.putString("pwd", newPwd);
        spEditor.commit();
    }

    public static void savePassword(ChangePwdActivity activity, String oldPwd, String newPwd) {
        activity.savePassword(oldPwd, newPwd);
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        // One dialog is built here and shown again on every submit.
        loadingDialog = new MessageDialogFragment();
        loadingDialog.setMessage("正在提交");
        oldPwdEdit = (EditText) findViewById(R.id.password_old);
        newPwdEdit = (EditText) findViewById(R.id.password_new);
        confirmPwdEdit = (EditText) findViewById(R.id.password_confirm);
    }

    public void changePwd(View v) {
        // Checks run in order, and the first failure shows its toast and stops. The old password
        // is checked here only for being non-empty. The new password must equal the confirmation
        // by content.
        if (TextUtils.isEmpty(oldPwdEdit.getText())) {
            Toast.makeText(getApplicationContext(), "原密码不能为空,请输入原密码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(newPwdEdit.getText())) {
            Toast.makeText(getApplicationContext(), "新密码不能为空", Toast.LENGTH_SHORT).show();
        } else if (!TextUtils.equals(newPwdEdit.getText(), confirmPwdEdit.getText())) {
            Toast.makeText(getApplicationContext(), "两次输入的密码不一样，请重新输入", Toast.LENGTH_SHORT).show();
        } else {
            loadingDialog.show(getFragmentManager(), "changing");
            new Thread(new ChangePwdRequest(this)).start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_changepwd);
        super.onCreate(savedInstanceState);
        backEnabled = true;
        titleView.setText("修改密码");
    }
}
