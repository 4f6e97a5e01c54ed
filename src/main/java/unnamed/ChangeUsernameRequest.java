/*
 * Sends the new user name, URI-encoded into the query string, to the user-name endpoint through
 * JsonRequestHelper, which routes the parsed ResultInfo to the activity's handler. The name is
 * captured in the constructor, not read from the field when the request runs.
 */
package unnamed;

import android.net.Uri;

import com.priritec.qunongzhuang.entry.ResultInfo;
import com.priritec.qunongzhuang.navigation.user.ChangeUsernameActivity;

public class ChangeUsernameRequest implements Runnable {
    final ChangeUsernameActivity activity;
    final String userName;
    public ChangeUsernameRequest(ChangeUsernameActivity activity, String userName) {
        this.activity = activity;
        this.userName = userName;
    }

    @Override
    public void run() {
        JsonRequestHelper.requestWithFlag(ResultInfo.class, ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=login_user_name&i_type=3&r_type=1&user_name=" + Uri.encode(userName), ChangeUsernameActivity.getHandler(activity), true);
    }
}
