/*
 * Runnable that fetches the daily recommendation list for one city off the UI thread. It hands the
 * parsed result to the handler that the activity exposes through getHandler2.
 */
package unnamed;

import com.priritec.qunongzhuang.entry.DayRecommendEntry;
import com.priritec.qunongzhuang.navigation.user.EveryDayRecommendActivity;

public class DayRecommendRequest implements Runnable {
    final EveryDayRecommendActivity activity;
    final int cityId;

    public DayRecommendRequest(EveryDayRecommendActivity activity, int city) {
        this.activity = activity;
        this.cityId = city;
    }

    /**
     * Builds the query from the stored city id and asks JsonRequestHelper to parse the response as
     * a DayRecommendEntry before it is delivered to that handler.
     */
    public void run() {
        JsonRequestHelper.requestWithFlag(DayRecommendEntry.class, ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=day_recommend&i_type=3&r_type=1&city=" + this.cityId, EveryDayRecommendActivity.getHandler2(this.activity), true);
    }
}
