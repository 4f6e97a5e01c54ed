/*
 * Handles login replies for the login screen. Network and server errors only show toasts. Codes 10
 * and 11 parse the response into a User: on success they save the name and password and finish the
 * login, and on failure they show the server's info text. The two codes differ only in where the
 * saved credentials come from.
 */
package unnamed;

import com.priritec.qunongzhuang.R;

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
        activity.showToast(R.string.net_error);
    }

    @Override
    public void onServerError(Message msg) {
        activity.showToast(R.string.msg_error);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Other what codes are ignored after the superclass has handled the message.
        switch (msg.what)
        {
            case 10:
                try {
                    User user = gson.fromJson(response, User.class);
                    // A login status of 1 is the only success value; any other value goes to the
                    // failure toast.
                    if (user.getUser_login_status() == 1) {
                        // Code 10 saves what was typed into the input fields, so those fields must
                        // still hold the submitted values when the reply arrives.
                        LoginActivity.saveUserName(activity, LoginActivity.getUserNameInput(activity).getText().toString());
                        LoginActivity.savePassword(activity, LoginActivity.getPasswordInput(activity).getText().toString());
                        LoginActivity.loginSuccess(activity, user);
                    }
                    else {
                        activity.showToastText(activity.getString(R.string.login_fail, user.getInfo()));
                    }
                }
                catch(JsonSyntaxException e) {
                    activity.showToast(R.string.msg_error);
                }
                break;
            case 11:
                try {
                    User user = gson.fromJson(response, User.class);
                    if (user.getUser_login_status() == 1) {
                        // Code 11 saves the name and password carried in the reply instead of the
                        // form fields.
                        LoginActivity.saveUserName(activity, user.getUser_name());
                        LoginActivity.savePassword(activity, user.getUser_pwd());
                        LoginActivity.loginSuccess(activity, user);
                    }
                    else {
                        activity.showToastText(activity.getString(R.string.login_fail, user.getInfo()));
                    }
                }
                catch(JsonSyntaxException e) {
                    activity.showToast(R.string.msg_error);
                }
                break;
        }
    }
}
