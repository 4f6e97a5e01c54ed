/*
 * Runnable that requests the voucher page at the activity's current page index through a cached
 * request. It reports success as what 3 and failure as what 2 to the activity's handler, matching
 * VoucherHandler's load-more cases.
 */
package unnamed;

import com.priritec.qunongzhuang.entry.VoucherEntry;
import com.priritec.qunongzhuang.navigation.user.MyVoucherActivity;

/**  加载更多请求数据任务 **/
public class VoucherLoadMoreTask implements Runnable {

	final MyVoucherActivity activity;
	
	public VoucherLoadMoreTask(MyVoucherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		JsonRequestHelper.requestWithCache(VoucherEntry.class, ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=voucher&i_type=3&r_type=1&page="+ MyVoucherActivity.getPageIndex(this.activity), 3, 2, MyVoucherActivity.getHandler(this.activity), true);
	}
}
