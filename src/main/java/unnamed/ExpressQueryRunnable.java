/*
 * Background job that sends the express lookup: the screen's key, company and number become the
 * id, com and nu parameters appended to the API base, and the reply goes to the result handler
 * under what code 101.
 */
package unnamed;

import com.priritec.qunongzhuang.ui.ExpressActivity;

public class ExpressQueryRunnable implements Runnable {
    final ExpressActivity activity;

    public ExpressQueryRunnable(ExpressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        StringBuilder builder = new StringBuilder();
        builder.append("id=").append(ExpressActivity.getKey(activity));
        builder.append("&com=").append(ExpressActivity.getCompany(activity));
        builder.append("&nu=").append(ExpressActivity.getNumber(activity));
        HttpUtils.getRequest(ApiParams.URL_EXPRESS_API + builder.toString(), ExpressActivity.getResultHandler(activity), 101);
    }
}
