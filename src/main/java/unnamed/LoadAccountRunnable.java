package unnamed;

import com.priritec.qunongzhuang.navigation.my.UserDetailActivity;

/**
 * Asks for the logged-in user's account (act=app_uc_account); the reply reaches the page's
 * callback with what UserDetailActivity.LIMIT.
 */
public class LoadAccountRunnable implements Runnable {
    final UserDetailActivity activity;

    public LoadAccountRunnable(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HttpUtils.postRequest(HttpUtils.buildBaseParams("app_uc_account", true).build(),
                ApiUrls.BASE_URL + "/sjmapi_app/index.php", UserDetailActivity.getCallback(activity),
                UserDetailActivity.LIMIT);
    }
}
