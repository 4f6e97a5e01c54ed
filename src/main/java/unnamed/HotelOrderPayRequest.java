/*
 * Posts a form request asking the server to start payment for the activity's current order and
 * routes the reply to the activity's handler under what code 11.
 */
package unnamed;

import com.squareup.okhttp.FormEncodingBuilder;
import com.priritec.qunongzhuang.pay.PayHotelOrderActivity;

public class HotelOrderPayRequest implements Runnable{
	final PayHotelOrderActivity activity;
	public HotelOrderPayRequest(PayHotelOrderActivity activity){
		this.activity=activity;
	}
	@Override
	public void run() {
		// The action name differs from the detail request; the order id key here is "order_id".
		FormEncodingBuilder paramsBuilder=HttpUtils.buildBaseParams("pay_order",true);
		paramsBuilder.add("order_id", PayHotelOrderActivity.getOrderId(activity));
		String url=ApiUrls.BASE_URL + "/sjmapi_app/index.php";
		// PayHotelOrderHandler case 11 parses this reply as an OrderKey and starts Alipay only on
		// success.
		HttpUtils.postRequest(paramsBuilder.build(),url, PayHotelOrderActivity.getHandler(activity), 11);
	}
}
