/*
 * Handles the results of the quick-login screen's background requests. Code 1 only logs the
 * verify-code reply, and codes 0 and 51 show network-failure toasts. Code 50 carries a UserInfo:
 * status 0 shows the failure with the server's info text. Any other status saves the mobile number
 * and password through the activity, returns a User holding name and avatar as the result, and
 * finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.priritec.qunongzhuang.entry.User;
import com.priritec.qunongzhuang.entry.UserInfo;
import com.priritec.qunongzhuang.entry.VerifyCodeResult;
import com.priritec.qunongzhuang.navigation.user.QuickLoginActivity;

public class QuickLoginHandler extends Handler {

    final QuickLoginActivity activity;

    public QuickLoginHandler(QuickLoginActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(android.os.Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                //验证码
                VerifyCodeResult vcResult = (VerifyCodeResult) msg.obj;
                Log.i(getClass().getSimpleName(), "result" + vcResult.getInfo());
                break;
            case 0:
                Toast.makeText(activity.getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();
                break;
            case 50:
                UserInfo userInfo = (UserInfo) msg.obj;
                if (userInfo.getStatus() == 0) {
                    // A duration of 0 is the value of Toast.LENGTH_SHORT.
                    Toast.makeText(activity.getApplicationContext(), "验证失败" +
                            userInfo.getInfo(), 0).show();
                } else {
                    // The credentials are saved before setResult and finish, while the activity is
                    // still running.
                    QuickLoginActivity.saveCredentialsFor(activity, userInfo
                            .getMobile(), userInfo.getUser_pwd());

                    User user = new User();
                    user.setUser_name(userInfo.getUser_name());
                    user.setUser_avatar(userInfo.getUser_avatar());
                    Intent intent = new Intent();
                    intent.putExtra("user", user);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
                break;
            case 51:
                Toast.makeText(activity.getApplicationContext(), "验证失败，网络异常", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
