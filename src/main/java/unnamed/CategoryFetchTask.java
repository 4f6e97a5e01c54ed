package unnamed;

import com.priritec.qunongzhuang.welcome.WelcomeActivity;

public class CategoryFetchTask implements Runnable {
    final WelcomeActivity activity;

    public CategoryFetchTask(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ApiClient.getRequest("http://www.farmstay.example/sjmapi_app/index.php?act=classification&i_type=3&r_type=1", WelcomeActivity.getListener(activity), 14);
    }
}
