/*
 * Runnable that requests the voucher page at the activity's current page index through
 * requestWithFlag and delivers the result to the activity's handler, where cases 0 and 1 handle a
 * first load.
 */
package unnamed;

import com.priritec.qunongzhuang.entry.VoucherEntry;
import com.priritec.qunongzhuang.navigation.user.MyVoucherActivity;

/** 首次加载数据任务 **/
public class VoucherLoadTask implements Runnable {

	final MyVoucherActivity activity;
	
	public VoucherLoadTask(MyVoucherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		JsonRequestHelper.requestWithFlag(VoucherEntry.class, ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=voucher&i_type=3&r_type=1&page="+ MyVoucherActivity.getPageIndex(this.activity), MyVoucherActivity.getHandler(this.activity), true);
	}
}
