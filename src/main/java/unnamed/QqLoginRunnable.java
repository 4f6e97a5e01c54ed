/*
 * Posts the QQ login form (access token, QQ id and user name, with act login_qq) to the API index
 * script. It passes the activity's handler and code 11, which keeps this reply apart from the
 * email login's code 10.
 */
package unnamed;

import com.squareup.okhttp.FormEncodingBuilder;
import com.priritec.qunongzhuang.ui.LoginActivity;

public class QqLoginRunnable implements Runnable {
  final LoginActivity activity;
  final String accessToken;
  final String qqId;
  final String userName;

  public QqLoginRunnable(LoginActivity activity, String accessToken, String qqId, String userName) {
    this.activity = activity;
    this.accessToken = accessToken;
    this.qqId = qqId;
    this.userName = userName;
  }

  @Override public void run() {
    HttpUtils.postRequest(new FormEncodingBuilder().add("access_token", accessToken)
        .add("qqv2_id", qqId)
        .add("user_name", userName)
        .add("act", "login_qq")
        .add("i_type", "3")
        .add("r_type", "1")
        .build(), ApiUrls.BASE_URL + "/sjmapi_app/index.php", LoginActivity.getHandler(activity), 11);
  }
}
