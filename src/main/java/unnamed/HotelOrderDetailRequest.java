package unnamed;

import com.priritec.qunongzhuang.pay.PayHotelOrderActivity;

public class HotelOrderDetailRequest implements Runnable{
	final PayHotelOrderActivity activity;
	public HotelOrderDetailRequest(PayHotelOrderActivity activity){
		this.activity=activity;
	}
	@Override
	public void run() {		
		RequestParams2 paramsBuilder=HttpUtils.buildBaseParams("my_hotel_order_detail",true);
		paramsBuilder.put("id", PayHotelOrderActivity.getOrderId(activity));
		String url="http://www.appserver.example/sjmapi_app/index.php";
		HttpUtils.getRequest(paramsBuilder.build(),url, PayHotelOrderActivity.getHandler(activity), 10);		
	}
}
