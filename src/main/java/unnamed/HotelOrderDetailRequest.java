/*
 * Posts a form request for one hotel order's details, identified by the activity's order id, and
 * routes the reply to the activity's handler under what code 10.
 */
package unnamed;

import com.squareup.okhttp.FormEncodingBuilder;
import com.priritec.qunongzhuang.pay.PayHotelOrderActivity;

public class HotelOrderDetailRequest implements Runnable{
	final PayHotelOrderActivity activity;
	public HotelOrderDetailRequest(PayHotelOrderActivity activity){
		this.activity=activity;
	}
	@Override
	public void run() {		
		// The base params carry the action name; the order id is added as "id" here, unlike the
		// pay request, which sends it as "order_id".
		FormEncodingBuilder paramsBuilder=HttpUtils.buildBaseParams("my_hotel_order_detail",true);
		paramsBuilder.add("id", PayHotelOrderActivity.getOrderId(activity));
		String url=ApiUrls.BASE_URL + "/sjmapi_app/index.php";
		// Code 10 is the case in PayHotelOrderHandler that parses the reply as HotelOrderDetail
		// and fills the goods list.
		HttpUtils.postRequest(paramsBuilder.build(),url, PayHotelOrderActivity.getHandler(activity), 10);		
	}
}
