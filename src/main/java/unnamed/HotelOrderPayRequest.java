package unnamed;

import com.priritec.qunongzhuang.pay.PayHotelOrderActivity;

public class HotelOrderPayRequest implements Runnable{
	final PayHotelOrderActivity activity;
	public HotelOrderPayRequest(PayHotelOrderActivity activity){
		this.activity=activity;
	}
	@Override
	public void run() {
		RequestParams2 paramsBuilder=HttpUtils.buildBaseParams("pay_order",true);
		paramsBuilder.put("order_id", PayHotelOrderActivity.getOrderId(activity));
		String url="http://www.appserver.example/sjmapi_app/index.php";
		HttpUtils.getRequest(paramsBuilder.build(),url, PayHotelOrderActivity.getHandler(activity), 11);
	}
}
