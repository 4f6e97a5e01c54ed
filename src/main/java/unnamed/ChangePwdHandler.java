/*
 * Handles the change-password reply on the main thread. It first closes the loading dialog, then
 * shows a network-error toast for what 0, or inspects the UserInfo in msg.obj for what 1. On
 * success it stores the new password against the returned mobile number and closes the activity.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.priritec.qunongzhuang.entry.UserInfo;
import com.priritec.qunongzhuang.navigation.user.ChangePwdActivity;

public class ChangePwdHandler extends Handler {
    final ChangePwdActivity activity;
    public ChangePwdHandler(ChangePwdActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("all")
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.loadingDialog.dismiss();
        UserInfo userinfo = null;
        switch (msg.what) {
            case 0:
                Toast.makeText(activity.getApplicationContext(), "设置密码失败,网络异常", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                userinfo = (UserInfo) msg.obj;
                // A return_code of 0 is failure and shows the server's info text; any other code
                // counts as success.
                if (userinfo.getReturn_code() == 0) {
                    Toast.makeText(activity.getApplicationContext(), "设置密码失败," + userinfo.getInfo(), Toast.LENGTH_SHORT).show();
                } else {
                    ChangePwdActivity.savePassword(activity, userinfo.getMobile(), ChangePwdActivity.getNewPwdEdit(activity).getText().toString());
                    Toast.makeText(activity.getApplicationContext(), "设置密码成功", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
                break;
            default:
                break;
        }

    }
}
