/*
 * Handles the change-username reply on the main thread after closing the loading dialog. what 0 is
 * a network error, and what 1 carries a ResultInfo whose user_login_status and status are both
 * checked. On success the new name is read back from the activity's username field and returned as
 * the "user_name" extra with RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.priritec.qunongzhuang.entry.ResultInfo;
import com.priritec.qunongzhuang.navigation.user.ChangeUsernameActivity;

public class ChangeUsernameHandler extends Handler {
    final ChangeUsernameActivity activity;
    public ChangeUsernameHandler(ChangeUsernameActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("all")
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        ChangeUsernameActivity.getLoadingDialog(activity).dismiss();
        ResultInfo rs = null;
        switch (msg.what) {
            case 0:
                Toast.makeText(activity.getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                rs = (ResultInfo) msg.obj;
                // Success needs both flags equal to 1. On failure the two checks below are
                // independent: status 2 (name already taken) and login status 0 each show their
                // own toast, and any other values show none.
                if (rs.getUser_login_status() == 1 && rs.getStatus() == 1) {
                    Toast.makeText(activity.getApplicationContext(), "修改成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.putExtra("user_name", ChangeUsernameActivity.getUsernameView(activity).getText().toString());
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                } else {
                    if (rs.getStatus() == 2) {
                        Toast.makeText(activity.getApplicationContext(), "修改失败，用户名已存在", Toast.LENGTH_SHORT).show();
                    }
                    if (rs.getUser_login_status() == 0) {
                        Toast.makeText(activity.getApplicationContext(),
                                "由于某些不确定的原因，请你重新登录之后在进行该操作，对于给您造成的不便，十分抱歉", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }
}
