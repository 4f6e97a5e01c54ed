/*
 * Background task that fetches one page of the inform list; the page number is read from the
 * activity when the task runs, and the parsed InfoEntry goes to the activity's handler.
 */
package unnamed;

import com.priritec.qunongzhuang.entry.InfoEntry;
import com.priritec.qunongzhuang.navigation.user.InformActivity;
import com.priritec.qunongzhuang.net.RequestModel;

public class LoadInformRunnable implements Runnable {

    final InformActivity activity;
    final RequestModel request;

    public LoadInformRunnable(InformActivity informActivity, RequestModel requestModel) {
        this.activity = informActivity;
        this.request = requestModel;
    }

    @Override
    public void run() {
        // Load-more uses requestWithCache with code 3 for success and code 2 for failure, for
        // which the handler appends the page or rolls the page back; every other request type uses
        // requestWithFlag.
        if(!request.equals(RequestModel.REQUEST_LOADMORE)) {
            JsonRequestHelper.requestWithFlag(InfoEntry.class, ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=message&i_type=3&r_type=1&page=" + InformActivity.getPage(activity),
                    InformActivity.getHandler4(activity), true);
        }else{
            JsonRequestHelper.requestWithCache(InfoEntry.class, ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=message&i_type=3&r_type=1&page=" +
                    InformActivity.getPage(activity), 3,
                    2, InformActivity.getHandler4(activity), true);
        }
    }
}
