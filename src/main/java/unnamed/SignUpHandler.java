/*
 * Handles server replies for the sign-up screen by message code. Code 100 parses a status/info
 * map, code 101 parses a flat map of user fields and code 102 parses a User. Success means a
 * status equal to successStatus. On success, 101 and 102 save the user, return it as the "user"
 * extra with RESULT_OK and finish the activity. Failures show the server's info text or a generic
 * message, and network and server errors show fixed toasts.
 */
package unnamed;

import com.priritec.qunongzhuang.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.google.gson.JsonSyntaxException;
import com.priritec.qunongzhuang.entry.User;
import com.priritec.qunongzhuang.ui.SignUpActivity;

import java.util.Map;

public class SignUpHandler extends MessageHandler {
    final SignUpActivity activity;
    /**
     * Status value treated as success in every case, compared with the parsed "status".
     */
    int successStatus = 1;

    public SignUpHandler(SignUpActivity activity) {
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
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100:
                Map<String, String> statusMap;
                try {
                    statusMap = gson.fromJson(
                            response, new StatusInfoToken(this).getType());
                } catch (JsonSyntaxException e) {
                    activity.showToast(R.string.msg_error);
                    break;
                }
                // A missing or non-numeric "status" makes parseInt throw, and this is not caught
                // here.
                int status = Integer.parseInt(statusMap.get("status"));
                if (successStatus == status) {
                    activity.showToast(R.string.get_verify_code_success);
                    break;
                }
                // On failure, the server's info is formatted into the get_verify_code_fail string.
                activity.showToast(activity.getString(R.string.get_verify_code_fail, statusMap.get("info")));
                break;
            case 101:
                Map<String, String> jsonMap;
                try {
                    jsonMap = gson.fromJson(
                            response,
                            new UserMapToken(this).getType());
                } catch (JsonSyntaxException e) {
                    activity.showToast(R.string.msg_error);
                    break;
                }
                // Success path: shows the sign-up type's label string, builds a User and returns
                // it to the caller.
                if (successStatus == Integer.parseInt(jsonMap.get("status"))) {
                    activity.showToast(SignUpActivity.getSignUpType(activity).getLabelRes());
                    // Only user_name and user_avatar are copied from the map into the User.
                    final User user = new User();
                    user.setUser_name(jsonMap.get("user_name"));
                    user.setUser_avatar(jsonMap.get("user_avatar"));
                    SignUpActivity.saveUserFor(activity, user);
                    final Intent intent = new Intent();
                    activity.setResult(Activity.RESULT_OK, new Intent().putExtra("user", user));
                    activity.finish();
                    break;
                }
                String info = jsonMap.get("info");
                // On failure, the sign-up type's hint string is formatted with the server's info.
                activity.showToast(activity.getString(SignUpActivity.getSignUpType(activity).getHintRes(), info));
                break;
            case 102:
                User returnUser;
                try {
                    returnUser = gson.fromJson(
                            response,
                            User.class);
                } catch (JsonSyntaxException e) {
                    activity.showToast(R.string.msg_error);
                    break;
                }
                // Here the status comes from the parsed User object rather than from a map.
                if (successStatus == returnUser.getStatus()) {
                    activity.showToast(SignUpActivity.getSignUpType(activity).getLabelRes());
                    SignUpActivity.saveUserFor(activity, returnUser);
                    activity.setResult(Activity.RESULT_OK, new Intent().putExtra("user", returnUser));
                    activity.finish();
                    break;
                }
                // On failure, the server's info is shown verbatim.
                activity.showToast(returnUser.getInfo());
        }
    }
}
