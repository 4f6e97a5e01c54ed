/*
 * Posts the email login form, built from the activity's email and password fields, to the API
 * index script, passing the activity's handler and code 10 to postRequest.
 */
package unnamed;

import com.squareup.okhttp.FormEncodingBuilder;
import com.priritec.qunongzhuang.ui.LoginActivity;

public class EmailLoginRunnable implements Runnable {
  final LoginActivity activity;

  public EmailLoginRunnable(LoginActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    HttpUtils.postRequest(new FormEncodingBuilder().add("email", LoginActivity.getEmailInput(activity).getText().toString())
        .add("pwd", LoginActivity.getPasswordInput(activity).getText().toString())
        .add("act", "login")
        .add("i_type", "3")
        .add("r_type", "1")
        .build(), ApiUrls.BASE_URL + "/sjmapi_app/index.php", LoginActivity.getHandler(activity), 10);
  }
}
