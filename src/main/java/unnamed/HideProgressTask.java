/*
 * Wraps the call OrderFormActivity.postCart(activity, false) in a Runnable, so it can be scheduled
 * and run later as a task.
 */
package unnamed;

import com.priritec.qunongzhuang.pay.OrderFormActivity;

public class HideProgressTask implements Runnable {
    final OrderFormActivity activity;

    public HideProgressTask(OrderFormActivity orderFormActivity) {
        activity = orderFormActivity;
    }

    @Override
    public void run() {
        OrderFormActivity.postCart(activity, false);
    }
}
