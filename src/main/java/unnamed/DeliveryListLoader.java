/*
 * Runnable that calls DeliveryListActivity.loadCityData with the activity it was built with.
 */
package unnamed;

import com.priritec.qunongzhuang.navigation.user.DeliveryListActivity;

public class DeliveryListLoader implements Runnable {

    final DeliveryListActivity activity;

    public DeliveryListLoader(DeliveryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DeliveryListActivity.loadCityData(activity);
    }
}
