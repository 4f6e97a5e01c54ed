/*
 * Runnable that waits one second and then requests the order detail for PayResultActivity's order
 * id, handing the activity's handler to JsonRequestHelper as the result target.
 */
package unnamed;

import com.priritec.qunongzhuang.entry.OrderDetailEntry;
import com.priritec.qunongzhuang.pay.PayResultActivity;

public class PayStatusPoller
    implements Runnable
{
    final PayResultActivity activity;

    public PayStatusPoller(PayResultActivity payresultactivity)
    {
        activity = payresultactivity;
    }

    public void run()
    {
        try
        {
            // Blocks whatever thread runs it for that second; an interrupt only ends the wait
            // early and the request is still sent.
            Thread.sleep(1000L);
        }
        catch(InterruptedException interruptedexception)
        {
            interruptedexception.printStackTrace();
        }
        JsonRequestHelper.requestWithFlag(OrderDetailEntry.class, (new StringBuilder()).append(ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=my_order_detail&i_type=3&r_type=1&id=").append(PayResultActivity.getOrderIdText(activity)).toString(), PayResultActivity.getHandler(activity), true);
    }
}
