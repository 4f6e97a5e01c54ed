/*
 * Runnable that, when run, ends the pull-to-refresh on the lottery activity's ptrLayout.
 */
package unnamed;

import com.priritec.qunongzhuang.navigation.user.MyLotteryActivity;

/** 停止刷新 **/
public class LotteryRefreshCompleteTask implements Runnable {

	final MyLotteryActivity activity;
	
	public LotteryRefreshCompleteTask(MyLotteryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		this.activity.ptrLayout.refreshComplete();
	}

}
