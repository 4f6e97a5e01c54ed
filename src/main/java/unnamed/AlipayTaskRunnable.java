/*
 * Runs an Alipay payment for a PayHotelOrderActivity and posts the returned result string to that
 * activity's handler as what code 62, which PayHotelOrderHandler parses to decide between success,
 * pending and failure.
 */
package unnamed;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.priritec.qunongzhuang.pay.PayHotelOrderActivity;

public class AlipayTaskRunnable implements Runnable{
	final PayHotelOrderActivity activity;
	final String orderInfo;
	public AlipayTaskRunnable(PayHotelOrderActivity activity,String content){
		this.activity=activity;
		orderInfo=content;
	}
	@Override
	public void run() {
		PayTask aliPay = new PayTask(activity);
		// Blocking call; passes true where AlipayPayRunnable passes false, otherwise both
		// runnables behave the same.
		String contentConverted = aliPay.pay(orderInfo, true);
		Message msg=new Message();
		msg.what=62;
		msg.obj=contentConverted;
		PayHotelOrderActivity.getHandler(activity).sendMessage(msg);
	}
}
