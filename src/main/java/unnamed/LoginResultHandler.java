package unnamed;

import android.os.Message;

import com.google.gson.JsonSyntaxException;
import com.priritec.qunongzhuang.entry.User;
import com.priritec.qunongzhuang.ui.LoginActivity;

public class LoginResultHandler extends MessageHandler {

    final LoginActivity activity;

    public LoginResultHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkError(Message msg) {
        activity.showToast(2131099976);
    }

    @Override
    public void onServerError(Message msg) {
        activity.showToast(2131099964);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what)
        {
            case 10:
                try {
                    User user = gson.fromJson(response, User.class);
                    if (user.getUser_login_status() == 1) {
                        LoginActivity.saveUserName(activity, LoginActivity.getUserNameInput(activity).getText().toString());
                        LoginActivity.savePassword(activity, LoginActivity.getPasswordInput(activity).getText().toString());
                        LoginActivity.loginSuccess(activity, user);
                    }
                    else {
                        activity.showToastText(activity.getString(2131099926, user.getInfo()));
                    }
                }
                catch(JsonSyntaxException e) {
                    activity.showToast(2131099964);
                }
                break;
            case 11:
                try {
                    User user = gson.fromJson(response, User.class);
                    if (user.getUser_login_status() == 1) {
                        LoginActivity.saveUserName(activity, user.getUser_name());
                        LoginActivity.savePassword(activity, user.getUser_pwd());
                        LoginActivity.loginSuccess(activity, user);
                    }
                    else {
                        activity.showToastText(activity.getString(2131099926, user.getInfo()));
                    }
                }
                catch(JsonSyntaxException e) {
                    activity.showToast(2131099964);
                }
                break;
        }
    }
}
