/*
 * Lets the user change the username. onCreate prefills the field from the "username" intent extra,
 * and changeUsername validates it. submitUsername shows a fresh loading dialog and runs
 * ChangeUsernameRequest on a new thread. The static getters give helper classes the dialog, the
 * field and the ChangeUsernameHandler.
 */
package com.priritec.qunongzhuang.navigation.user;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseActionActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ChangeUsernameHandler;
import unnamed.ChangeUsernameRequest;
import unnamed.MessageDialogFragment;

public class ChangeUsernameActivity extends BaseActionActivity {
    private TextView usernameView;

    private MessageDialogFragment loadingDialog;

    private Handler handler = new ChangeUsernameHandler(this);

    public static MessageDialogFragment getLoadingDialog(ChangeUsernameActivity activity) {
        return activity.loadingDialog;
    }

    public static TextView getUsernameView(ChangeUsernameActivity activity) {
        return activity.usernameView;
    }

    public static Handler getHandler(ChangeUsernameActivity activity) {
        return activity.handler;
    }

    private void submitUsername(String userName) {
        // A new dialog is created for each submit, so getLoadingDialog returns the latest one.
        loadingDialog = new MessageDialogFragment();
        loadingDialog.show(getFragmentManager(), "changing");
        new Thread(new ChangeUsernameRequest(this, userName)).start();
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        usernameView = (TextView) findViewById(R.id.username);
    }

    public void changeUsername(View v) {
        if (!TextUtils.isEmpty(usernameView.getText())) {
            CharSequence newUsername = usernameView.getText();
            String nameHead = newUsername.toString().substring(0, 1);
            String regex = "[a-zA-Z\u4e00-\u9fa5]";
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(nameHead);
            if (m.matches()) {
                // Length counts UTF-16 chars and must be 4 to 16 inclusive, so each common Chinese
                // character counts as one. "张三" (2) is rejected and "张三李四" (4) passes.
                if (newUsername.length() < 4 || newUsername.length() > 16) {
                    Toast.makeText(getApplicationContext(), "用户名长度应为4-16个字符", Toast.LENGTH_SHORT).show();
                } else {
                    submitUsername(newUsername.toString());
                }
            } else {
                Toast.makeText(getApplicationContext(), "用户名应为中文或英文字母开头", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "用户名不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_changeusername);
        super.onCreate(savedInstanceState);
        titleView.setText("修改用户名");
        backEnabled = true;
        String username = getIntent().getStringExtra("username");
        usernameView.setText(username);
    }
}
