package unnamed;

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
        HttpHelper.postRequest(new RequestParams2()
                        .add("email", email).add("pwd", password).add("act", "login")
                        .add("i_type", "3").add("r_type", "1").build(),
                "http://www.app-server.example/sjmapi_app/index.php", SignUpActivity.getHandler(activity),
                103);
    }
}
