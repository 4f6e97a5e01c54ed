/*
 * Reacts to replies for a hotel order page: the detail reply (10) fills the goods list and fees
 * and enables the pay button, the pay reply (11) starts Alipay when allowed, and the Alipay result
 * (62) picks the follow-up. Network or server failures show a toast and close the activity.
 */
package unnamed;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.OrderKey;
import com.priritec.qunongzhuang.entry.newEntry.HotelOrderDetail;
import com.priritec.qunongzhuang.pay.PayHotelOrderActivity;

public class PayHotelOrderHandler extends MessageHandler{
	final PayHotelOrderActivity activity;
	
	public PayHotelOrderHandler(PayHotelOrderActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onNetworkError(Message msg) {
		activity.showToast("网络异常，请稍后重试");
		activity.finish();
	}

	@Override
	public void onServerError(Message msg) {
		activity.showToast("服务器异常。。。");
		activity.finish();
	}

	@Override
	public void handleMessage(Message msg) {
		// Dismissed first so the loading dialog closes for every message code, including ones the
		// switch ignores.
		PayHotelOrderActivity.getLoadingDialog(activity).dismiss();
		// The switch below reads the inherited response and gson fields, so this super call must
		// come before it.
		super.handleMessage(msg);
		switch(msg.what){
			case 10:{
				// A detail that fails requestSuccess closes the page, so goods, fees and the
				// button listener are set only for a good reply.
				HotelOrderDetail orderDetail=(HotelOrderDetail)gson.fromJson(response,HotelOrderDetail.class);
				if (orderDetail.requestSuccess()){
					PayHotelOrderActivity.getFeeAdapter(activity).setGoods(orderDetail.getOrderGoods());
					PayHotelOrderActivity.showFeesStatic(activity, orderDetail.getFeeinfo());
					// The listener is attached only here, so the pay button does nothing until one
					// detail reply has succeeded.
					activity.findViewById(R.id.order_pay_button).setOnClickListener(new PayHotelOrderClickListener(this));
				}else{
					activity.showToast(R.string.network_error_retry);
					activity.finish();
				}
				break;
			}
			case 11:{
				OrderKey orderKey=(OrderKey)gson.fromJson(response,OrderKey.class);
				Log.e("PayHotelOrderActivity","result : "+response);
				// Payment starts only when both the return code and the login status equal 1;
				// without an Alipay key a toast says the method is unsupported.
				if (orderKey.getReturn_code()==1&&orderKey.getUser_login_status()==1){
					if (orderKey.getMalipay()!=null){
						PayHotelOrderActivity.startAlipayStatic(activity, orderKey);
					}else{
						Toast.makeText(activity.getApplicationContext(), "oops！支付方式不支持", Toast.LENGTH_SHORT).show();
					}						
				}else if(orderKey.getReturn_code()==0&&orderKey.getPage_title().equals("手机版本不支付,无法在手机上支付.alipay")){
					Toast.makeText(activity.getApplicationContext(), "该订单无法在手机上支付，请登录网站完成支付", Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(activity.getApplicationContext(), "请求失败", Toast.LENGTH_SHORT).show();
				}
				break;
			}
			case 62:{
				PayResult payResult = new PayResult((String) msg.obj);
				payResult.parse();
				String resultStatus = payResult.getResultStatus();
				
				// 9000 and 8000 both open the result page; 4000 and 6000 only show a toast; any
				// other status does nothing.
				if (TextUtils.equals(resultStatus, "9000")) {
					Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
					PayHotelOrderActivity.openPayResult(activity);
				} else {
					if (TextUtils.equals(resultStatus, "8000")) {
						Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
						PayHotelOrderActivity.openPayResult(activity);

					} else if(TextUtils.equals(resultStatus, "4000")) {
						Toast.makeText(activity, "系统繁忙", Toast.LENGTH_SHORT).show();
						
					}else if(TextUtils.equals(resultStatus, "6000")) {
						Toast.makeText(activity, "支付失败:"+resultStatus, Toast.LENGTH_SHORT)
								.show();
					}
				}
				break;
			}
		}
	}
}
