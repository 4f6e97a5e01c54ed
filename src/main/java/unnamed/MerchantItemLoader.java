/*
 * Fetches one merchant's detail with a GET on the API index script, appending the merchant id to
 * the query string, and passes the activity's handler and code 100 (the case ManorDetailHandler
 * parses).
 */
package unnamed;

import android.util.Log;

import com.priritec.qunongzhuang.entry.MerchantBase;
import com.priritec.qunongzhuang.ui.ManorDetailActivity;

public class MerchantItemLoader implements Runnable {
  final ManorDetailActivity activity;
  final MerchantBase base;

  public MerchantItemLoader(ManorDetailActivity activity, MerchantBase base) {
    this.activity = activity;
    this.base = base;
  }

  @Override public void run() {
    String url = ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=appmerchantitem&i_type=3&r_type=1&id="
        + base.getId();
    Log.e("janedoemanordetail", url);
    HttpUtils.getRequest(url, ManorDetailActivity.getHandler(activity), 100);
  }
}
