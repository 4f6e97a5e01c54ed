/*
 * Opens the order for the coupon shown in MyCouponDetailActivity: type 2 goes to the hotel order
 * screen, any other type to the group-buy order detail screen, each given the coupon's order id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.priritec.qunongzhuang.navigation.groupon.hotel.HotelOrderMessengeActivity;
import com.priritec.qunongzhuang.navigation.user.GrouponOrderDetailActivity;
import com.priritec.qunongzhuang.navigation.user.MyCouponDetailActivity;

/** 订单详情点击事件监听器 **/
public class CouponDetailClickListener implements View.OnClickListener {
	
	final MyCouponDetailActivity activity;
	
	public CouponDetailClickListener(MyCouponDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		if (this.activity.coupon.getType() == 2) { // 点击订单详情时，根据订单类型type不同，确定是团购订单还是酒店订单
			intent = new Intent(this.activity.getApplicationContext(), HotelOrderMessengeActivity.class);
		} else {
			intent = new Intent(this.activity.getApplicationContext(), GrouponOrderDetailActivity.class);
		}
		intent.putExtra("order_id", this.activity.coupon.getOrder_id()); // 订单id
		// Started from the activity, so no new-task flag is needed even though the intent was
		// built with the application context.
		this.activity.startActivity(intent);
	}
	
}
