/*
 * Handles every reply for a PayOrderActivity: order detail (1) or its failure (0), pay key (60) or
 * its failure (61), and the Alipay result (62). Failures close the activity; a good detail
 * refreshes the view; a good key starts payment; a settled payment opens the result page.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.priritec.qunongzhuang.entry.OrderDetailEntry;
import com.priritec.qunongzhuang.entry.OrderKey;
import com.priritec.qunongzhuang.pay.PayOrderActivity;

public class PayOrderHandler extends Handler{
	final PayOrderActivity activity;
	public PayOrderHandler(PayOrderActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		// Runs before the switch, so the loading dialog closes on every message, even unknown
		// codes.
		PayOrderActivity.getLoadingDialog(activity).dismiss();
		super.handleMessage(msg);
		switch(msg.what){
		// Failure code for the detail request; the activity closes since there is no order to
		// show.
		case 0:
			Toast.makeText(activity.getApplicationContext(), "网络异常，获取失败", Toast.LENGTH_SHORT).show();
			activity.finish();
			break;
		case 1:
			// The entry is stored before the check, so a null or failed entry is kept on the
			// activity just before it closes.
			PayOrderActivity.setOrderDetail(activity,(OrderDetailEntry)msg.obj);
			if (PayOrderActivity.getOrderDetail(activity)==null||PayOrderActivity.getOrderDetail(activity).getReturn_code()!=1){
				Toast.makeText(activity.getApplicationContext(), "获取失败", Toast.LENGTH_SHORT).show();
				activity.finish();
			}else{
				PayOrderActivity.callRefreshOrderView(activity);
				// Return and break end handling the same way here, as nothing follows the switch.
				return;						
			}
			break;
		// Success code given to requestWithCache in PayOrderRequest; msg.obj is already a parsed
		// OrderKey.
		case 60:{
			OrderKey orderKey=(OrderKey)msg.obj;
			// Both the return code and the login status must be 1 to start payment; the page title
			// check below picks out orders that can only be paid on the website.
			if (orderKey.getReturn_code()==1&&orderKey.getUser_login_status()==1){
					PayOrderActivity.callStartPayment(activity, orderKey);
			}else if(orderKey.getReturn_code()==0&&orderKey.getPage_title().equals("手机版本不支付,无法在手机上支付.alipay")){
					Toast.makeText(activity.getApplicationContext(), "该订单无法在手机上支付，请登录网站完成支付", Toast.LENGTH_SHORT).show();
			}else{
					Toast.makeText(activity.getApplicationContext(), "请求失败", Toast.LENGTH_SHORT).show();
			}
			break;
		}
		// Posted by AlipayPayRunnable with the raw result string; 9000 and 8000 navigate to the
		// result page, 4000 and 6000 only toast, other statuses do nothing.
		case 62:{
			PayResult payResult = new PayResult((String) msg.obj);
			payResult.parse();
			String resultStatus = payResult.getResultStatus();
			
			if (TextUtils.equals(resultStatus, "9000")) {
				Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
				PayOrderActivity.callNavigateToResult(activity);
			} else {
				if (TextUtils.equals(resultStatus, "8000")) {
					Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
					PayOrderActivity.callNavigateToResult(activity);

				} else if(TextUtils.equals(resultStatus, "4000")) {
					Toast.makeText(activity, "系统繁忙", Toast.LENGTH_SHORT).show();
					
				}else if(TextUtils.equals(resultStatus, "6000")) {
					Toast.makeText(activity, "支付失败:"+resultStatus, Toast.LENGTH_SHORT)
							.show();
				}
			}
			break;
		}
		// Failure code given to requestWithCache in PayOrderRequest; the activity closes without
		// paying.
		case 61:
			Toast.makeText(activity.getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();
			activity.finish();
			break;
		}
	}
}
