/*
 * On a background thread, posts a login form made of email, pwd, act=login, i_type=3 and r_type=1
 * to the API index endpoint. The response goes to the activity's handler under code 103.
 */
package unnamed;

import com.squareup.okhttp.FormEncodingBuilder;
import com.priritec.qunongzhuang.ui.SignUpActivity;

public class LoginRunnable implements Runnable {
    final SignUpActivity activity;
    final String email;
    final String password;

    public LoginRunnable(SignUpActivity activity, String email, String password) {
        this.activity = activity;
        this.email = email;
        this.password = password;
    }

    @Override
    public void run() {
        HttpUtils.postRequest(new FormEncodingBuilder()
                        .add("email", email).add("pwd", password).add("act", "login")
                        .add("i_type", "3").add("r_type", "1").build(),
                ApiUrls.BASE_URL + "/sjmapi_app/index.php", SignUpActivity.getHandler(activity),
                103);
    }
}
