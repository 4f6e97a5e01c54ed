/*
 * A Runnable that submits the cart order, passing along whether the activity requires delivery.
 */
package unnamed;

import com.priritec.qunongzhuang.pay.CartOrderActivity;

public class CouponCheckTask implements Runnable {
    final CartOrderActivity activity;

    public CouponCheckTask(CartOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CartOrderActivity.submitOrderFor(this.activity, CartOrderActivity.isDeliveryRequired(this.activity));
    }
}
