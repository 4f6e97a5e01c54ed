/*
 * Background job that builds a key, company and number query string from the express screen and
 * requests the apply URL, with the reply sent to the activity's URL handler under what code 100.
 */
package unnamed;

import com.priritec.qunongzhuang.ui.ExpressActivity;

public class ExpressApplyRunnable implements Runnable {

    final ExpressActivity activity;

    public ExpressApplyRunnable(ExpressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        StringBuilder builder = new StringBuilder();
        builder.append("key=").append(ExpressActivity.getKey(activity));
        builder.append("&com=").append(ExpressActivity.getCompany(activity));
        builder.append("&nu=").append(ExpressActivity.getNumber(activity));
        HttpUtils.getRequest(ApiUrls.EXPRESS_QUERY_URL + "applyurl?" + builder.toString(), activity.urlHandler, 100);
    }
}
