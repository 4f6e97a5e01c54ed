/*
 * Runnable that sends the GET request for the category list and hands the reply to the welcome
 * activity's listener with request code 14.
 */
package unnamed;

import com.priritec.qunongzhuang.welcome.WelcomeActivity;

public class CategoryFetchTask implements Runnable {
    final WelcomeActivity activity;

    public CategoryFetchTask(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HttpUtils.getRequest(ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=classification&i_type=3&r_type=1", WelcomeActivity.getListener(activity), 14);
    }
}
