/*
 * Requests the withdraw_list endpoint through JsonRequestHelper, asking for the reply as
 * WithdrawEntry. The outcome is posted to the handler that WithDrawRecordActivity.getHandler
 * returns.
 */
package unnamed;

import com.priritec.qunongzhuang.entry.WithdrawEntry;
import com.priritec.qunongzhuang.navigation.user.WithDrawRecordActivity;

public class WithDrawRecordLoader implements Runnable{
    final WithDrawRecordActivity activity;

    public WithDrawRecordLoader(WithDrawRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String url = ApiUrls.BASE_URL + "/sjmapi_app/index.php?"
                + "act=withdraw_list&i_type=3&r_type=1";
        JsonRequestHelper.requestWithFlag(WithdrawEntry.class, url,
                WithDrawRecordActivity.getHandler(activity), true);
    }
}
