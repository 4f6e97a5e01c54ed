/*
 * A Runnable that asks the hotel order activity to fetch the user's account.
 */
package unnamed;

import com.priritec.qunongzhuang.pay.HotelOrderDetailActivity;

public class HotelOrderRefresher implements Runnable {
    final HotelOrderDetailActivity activity;

    public HotelOrderRefresher(HotelOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HotelOrderDetailActivity.fetchUserAccount(this.activity);
    }
}
