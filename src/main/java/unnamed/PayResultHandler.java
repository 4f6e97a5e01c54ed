/*
 * Main-thread handler for order-detail replies in PayResultActivity that drives a bounded polling
 * loop. what 0 is a failed query: a toast shows and the activity closes. what 1 carries an
 * OrderDetailEntry, which is stored before the query count advances; unless its pay status equals
 * 2 the query is issued again until getQueryCount reaches 5, then a toast shows and the activity
 * closes.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.priritec.qunongzhuang.entry.OrderDetailEntry;
import com.priritec.qunongzhuang.pay.PayResultActivity;

public class PayResultHandler extends Handler
{
    final PayResultActivity activity;

    public PayResultHandler(PayResultActivity payresultactivity)
    {
        super();
        activity = payresultactivity;
    }

    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch(message.what)
        {
        default:
            break;

        case 0:
            Toast.makeText(activity.getApplicationContext(), "\u83b7\u53d6\u7ed3\u679c\u5931\u8d25\uff0c\u7f51\u7edc\u5f02\u5e38", 0).show();
            activity.finish();
            break;

        case 1:
            PayResultActivity.setOrderDetail(activity, (OrderDetailEntry)message.obj);
            PayResultActivity.nextQueryCount(activity);
            // A null entry is handled like an unpaid one, so a missing detail also counts toward
            // the limit.
            if(PayResultActivity.getOrderDetail(activity) == null || 2 != PayResultActivity.getOrderDetail(activity).getPay_status())
            {
                if(PayResultActivity.getQueryCount(activity) >= 5)
                {
                    Toast.makeText(activity.getApplicationContext(), "\u83b7\u53d6\u7ed3\u679c\u5931\u8d25,\u8bf7\u5728\u8ba2\u5355\u4e2d\u5fc3\u67e5\u770b", 0).show();
                    activity.finish();
                } else
                {
                    PayResultActivity.callQueryOrder(activity);
                }
            } else
            {
                PayResultActivity.callShowResult(activity);
            }
            break;
        }
    }
}
