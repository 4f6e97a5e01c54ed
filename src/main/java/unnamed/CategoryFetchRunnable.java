/*
 * Background task that sends the GET request for the goods class list. The response goes under
 * code 18 to the handler returned by SplashInitDateUtil.getCallback.
 */
package unnamed;

import com.priritec.qunongzhuang.ui.SplashInitDateUtil;

public class CategoryFetchRunnable implements Runnable {
    final SplashInitDateUtil util;

    public CategoryFetchRunnable(SplashInitDateUtil util) {
        this.util = util;
    }

    @Override
    public void run() {
        HttpUtils.getRequest(ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=goodsclass&i_type=3&r_type=1",
                SplashInitDateUtil.getCallback(util), 18);
    }
}
