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
        HttpUtils.getRequest(ApiUrls.kuaidi100("http://api.kuaidi100.com") + "/api?" + builder.toString(), ExpressActivity.getResultHandler(activity), 101);
    }
}
