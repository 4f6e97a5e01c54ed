/*
 * Handles replies for the user detail page. Network and server failures become toasts. A message
 * whose what equals UserDetailActivity.LIMIT is parsed from the response text as a UserAccount,
 * and the result either fills the page or asks the user to log in.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.os.Message;

import com.google.gson.JsonSyntaxException;
import com.priritec.qunongzhuang.entry.newEntry.UserAccount;
import com.priritec.qunongzhuang.navigation.my.UserDetailActivity;

public class UserDetailHandler extends MessageHandler {
    final UserDetailActivity activity;

    public UserDetailHandler(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkError(Message msg) {
        activity.showToast(R.string.network_exception);
    }

    @Override
    public void onServerError(Message msg) {
        activity.showToast(R.string.msg_error);
    }

    @Override
    public void handleMessage(Message msg) {
        // response and gson are inherited from MessageHandler, and the superclass handling runs
        // before they are read.
        super.handleMessage(msg);
        if (msg.what == UserDetailActivity.LIMIT) {
            try {
                UserAccount account = gson.fromJson(response, UserAccount.class);
                // Any login status other than 1 is treated as not logged in.
                if (account.getUser_login_status() == 1) {
                    UserDetailActivity.showAccountOf(activity, account);
                } else {
                    activity.showToast(R.string.person_need_login);
                }
            } catch (JsonSyntaxException e) {
                activity.showToast(R.string.msg_error);
            }
        }
    }
}
