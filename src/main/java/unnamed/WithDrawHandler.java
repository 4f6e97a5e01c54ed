/*
 * Turns the withdraw screen's results into toasts on the handler's thread. For what 1 the obj is a
 * ResultInfo: status 1 shows the success string and calls WithDrawActivity.onWithdrawSuccess, and
 * any other status shows the server's info text. What 2 confirms a verification code was sent, and
 * what 0 and 3 both show a network error.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.ResultInfo;
import com.priritec.qunongzhuang.navigation.user.WithDrawActivity;

public class WithDrawHandler extends Handler {
    final WithDrawActivity activity;

    public WithDrawHandler(WithDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                Toast.makeText(activity.getApplicationContext(), "网络异常，请稍候再试", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                // obj is cast and used directly, so a sender of what 1 must attach a non-null
                // ResultInfo.
                ResultInfo resultInfo = (ResultInfo) msg.obj;
                if (resultInfo.getStatus() == 1) {
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_withdraw_success), Toast.LENGTH_SHORT).show();
                    WithDrawActivity.onWithdrawSuccess(activity);
                } else {
                    Toast.makeText(activity.getApplicationContext(), resultInfo.getInfo(), Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                Toast.makeText(activity.getApplicationContext(), "验证码已发出，请注意查收", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                Toast.makeText(activity.getApplicationContext(), "网络异常，请稍候再试", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
