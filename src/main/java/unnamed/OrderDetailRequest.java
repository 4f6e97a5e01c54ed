/*
 * Builds a GET URL for one order's details and hands it to JsonRequestHelper, which delivers the
 * parsed OrderDetailEntry to the PayOrderActivity handler.
 */
package unnamed;

import com.priritec.qunongzhuang.entry.OrderDetailEntry;
import com.priritec.qunongzhuang.pay.PayOrderActivity;

public class OrderDetailRequest implements Runnable{
	final PayOrderActivity activity;
	public OrderDetailRequest(PayOrderActivity activity){
		this.activity=activity;
	}
	@Override
	public void run() {
		StringBuilder sb =new StringBuilder();
		sb.append(ApiUrls.BASE_URL + "/sjmapi_app/index.php");
		// The order id must come last because it is appended directly after "id=".
		sb.append("?act=my_order_detail&i_type=3&r_type=1&id=");
		sb.append(PayOrderActivity.getOrderId(activity));
		// PayOrderHandler reads the result in case 1 and closes the activity on a null entry or a
		// return code other than 1.
		JsonRequestHelper.requestWithFlag(OrderDetailEntry.class,sb.toString(), PayOrderActivity.getHandler(activity),true);		
	}
}
