/*
 * Runnable that builds the coupon list URL from the app's current city name and the activity's
 * page number, and fires a cached JSON request whose result goes to the activity's handler.
 */
package unnamed;

import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.entry.MTTicketListEntry;
import com.priritec.qunongzhuang.navigation.user.MyCouponActivity;

public class CouponLoadTask implements Runnable {
	
	final MyCouponActivity activity;
	/**
	 * Message codes for success and failure, chosen by the caller, so one task can serve a first
	 * load or a load-more.
	 */
	final int successWhat;
	final int failWhat;

	public CouponLoadTask(MyCouponActivity activity, int successWhat,
			int failWhat) {
		this.activity = activity;
		this.successWhat = successWhat;
		this.failWhat = failWhat;
	}

	@Override
	public void run() {
		String url = ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=couponlist&i_type=3&r_type=1&city_name="
				+ ((QNZApplication) this.activity.getApplication()).getCityName()
				+ "&tag=2&page="
				+ this.activity.getPage();
		JsonRequestHelper.requestWithCache(MTTicketListEntry.class, url,
				this.successWhat, this.failWhat, this.activity.getHandler5(),
				true);
	}

}
