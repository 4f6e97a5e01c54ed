/*
 * Runs an Alipay payment for a PayOrderActivity on whatever thread executes it, then posts the
 * returned result string to that activity's handler under what code 62, which PayOrderHandler
 * parses as a payment result.
 */
package unnamed;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.priritec.qunongzhuang.pay.PayOrderActivity;

public class AlipayPayRunnable implements Runnable{
	final PayOrderActivity activity;
	final String orderInfo;
	public AlipayPayRunnable(PayOrderActivity activity,String content){
		this.activity=activity;
		orderInfo=content;
	}
	@Override
	public void run() {
		PayTask aliPay = new PayTask(activity);
		// PayTask.pay blocks until the payment flow returns, so run this off the UI thread; the
		// false flag is the only difference from AlipayTaskRunnable.
		String contentConverted = aliPay.pay(orderInfo, false);
		Message msg=new Message();
		msg.what=62;
		msg.obj=contentConverted;
		PayOrderActivity.getHandler(activity).sendMessage(msg);
	}
}
