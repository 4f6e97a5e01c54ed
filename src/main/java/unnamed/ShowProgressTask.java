/*
 * Wraps the call OrderFormActivity.postCart(activity, true) in a Runnable, so it can be scheduled
 * and run later as a task.
 */
package unnamed;

import com.priritec.qunongzhuang.pay.OrderFormActivity;

public class ShowProgressTask implements Runnable {
    final OrderFormActivity activity;

    public ShowProgressTask(OrderFormActivity orderFormActivity) {
        activity = orderFormActivity;
    }

    @Override
    public void run() {
        OrderFormActivity.postCart(activity, true);
    }
}
