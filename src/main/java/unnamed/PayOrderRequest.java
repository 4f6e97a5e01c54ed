/*
 * Builds a GET URL asking the server for a payment key for the activity's order and sends it
 * through JsonRequestHelper, with 60 as the success code and 61 as the failure code handled by
 * PayOrderHandler.
 */
package unnamed;

import com.priritec.qunongzhuang.entry.OrderKey;
import com.priritec.qunongzhuang.pay.PayOrderActivity;

public class PayOrderRequest implements Runnable{
	final PayOrderActivity activity;
	public PayOrderRequest(PayOrderActivity activity){
		this.activity=activity;
	}
	@Override
	public void run() {
		StringBuilder sb =new StringBuilder();
		sb.append(ApiUrls.BASE_URL + "/sjmapi_app/index.php");
		sb.append("?act=pay_order&i_type=3&r_type=1&order_id=");
		sb.append(PayOrderActivity.getOrderId(activity));
		// The parsed OrderKey reaches PayOrderHandler case 60, and a failed request reaches case
		// 61, which closes the activity.
		JsonRequestHelper.requestWithCache(OrderKey.class,sb.toString(), 60, 61, PayOrderActivity.getHandler(activity), true);
	}
}
