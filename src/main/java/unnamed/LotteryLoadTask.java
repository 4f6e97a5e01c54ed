/*
 * Runnable that requests the user's lotteries for the activity's current page number and sends the
 * result to the activity's handler.
 */
package unnamed;

import com.priritec.qunongzhuang.entry.MyLotteryEntry;
import com.priritec.qunongzhuang.navigation.user.MyLotteryActivity;
import com.priritec.qunongzhuang.net.RequestModel;

public class LotteryLoadTask implements Runnable {

	final MyLotteryActivity activity;
	// 模式 REQUEST_REFRESH上拉刷新、REQUEST_LOADMORE加载更多
	final RequestModel model;

	public LotteryLoadTask(MyLotteryActivity activity, RequestModel model) {
		this.activity = activity;
		this.model = model;
	}

	@Override
	public void run() {
		String url = ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=my_lottery&i_type=3&r_type=1&page="
		+ this.activity.getPage();
		// A load-more uses a cached request with what 3 for success and 2 for failure, matching
		// LotteryHandler's load-more cases; any other mode goes through requestWithFlag.
		if (!this.model.equals(RequestModel.REQUEST_LOADMORE)) { // 不是加载更多
			JsonRequestHelper.requestWithFlag(MyLotteryEntry.class, url, this.activity.getHandler6(), true);
		} else { // 如果是加载更多
			JsonRequestHelper.requestWithCache(MyLotteryEntry.class, url, 3, 2, this.activity.getHandler6(), true);
		}
	}
	
}
