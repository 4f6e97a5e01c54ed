package unnamed;

import android.net.Uri;

import com.priritec.qunongzhuang.entry.UserInfo;
import com.priritec.qunongzhuang.navigation.user.ChangePwdActivity;

public class ChangePwdRequest implements Runnable {
    final ChangePwdActivity activity;
    public ChangePwdRequest(ChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        JsonRequestHelper.requestWithFlag(UserInfo.class, ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=pwd&i_type=3&r_type=1&newpassword=" + Uri.encode(ChangePwdActivity.getNewPwdEdit(activity).getText().toString()), activity.handler, true);
    }
}
