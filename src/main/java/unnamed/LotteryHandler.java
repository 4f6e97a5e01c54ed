/*
 * Handles the results of lottery list loads for MyLotteryActivity: what 0 and 1 are a first load
 * or refresh, 2 and 3 a load-more. Each message first ends the pull-to-refresh. A response counts
 * only when both its return code and login status are 1; the footer's visibility decides whether
 * more pages can be requested, and a load-more appends to the activity's list that LotteryAdapter
 * reads.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.MyLotteryEntry;
import com.priritec.qunongzhuang.navigation.user.MyLotteryActivity;

public class LotteryHandler extends Handler {

	final MyLotteryActivity activity;

	public LotteryHandler(MyLotteryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		this.activity.ptrLayout.refreshComplete();
		super.handleMessage(msg);
		switch (msg.what) {
		case 0: // 加载数据失败
			this.activity.getLoadingView().setLoadState_NetWorkException();
			break;
		case 1: // 加载数据成功
			MyLotteryEntry data = (MyLotteryEntry) msg.obj;
			if (data.getReturn_code() == 1 && data.getUser_login_status() == 1) {
				if (data.getItem() != null && data.getItem().size() > 0) {
					// A full page suggests more data: with page size 10, ten items show the footer
					// and seven hide it.
					if (data.getPage().getPage_size() == data.getItem().size()) {
						this.activity.setFooterVisible(true);
					} else {
						this.activity.setFooterVisible(false);
					}
					this.activity.setLotteries(data.getItem());
					// ListView列表控件显示出来(显示数据)
					this.activity.getLoadingView().stopLoading();

					this.activity.getAdapter().notifyDataSetChanged();
				} else {
					// 没有数据显示空视图
					this.activity.getLoadingView().setStateEmpty();
				}
			} else {
				// Both toasts appear when the user is logged out and the return code also differs
				// from 1.
				if (data.getUser_login_status() != 1) {
					Toast.makeText(
							this.activity.getApplicationContext(),
							this.activity
									.getString(R.string.request_no_login),
							Toast.LENGTH_SHORT).show();
				}
				if (data.getReturn_code() != 1) {
					Toast.makeText(this.activity.getApplicationContext(),
							this.activity.getString(R.string.server_busy),
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case 2: // 加载更多失败
			this.activity.getLoadMoreText().setNetErrorStateText(
					this.activity
							.getString(R.string.loading_text_network_exception));
			// The page number is lowered after the footer gets the error text that
			// LotteryLoadMoreClickListener checks for.
			this.activity.decrementPage();
			break;
		case 3: // 加载更多成功
			MyLotteryEntry data2 = (MyLotteryEntry) msg.obj;
			if (data2.getReturn_code() == 1 && data2.getUser_login_status() == 1) {
				if (data2.getItem() != null && data2.getItem().size() > 0) {
					// 判断是否有第二页只有一页
					if (data2.getPage().getPage_size() > data2.getItem().size()) {
						this.activity.setFooterVisible(false);
					}

					// 将获取的新数据添加到Data中
					this.activity.getLotteries().addAll(data2.getItem());
					// 更新显示数据
					this.activity.getAdapter().notifyDataSetChanged();
				} else {
					// 禁用获取更多
					this.activity.setFooterVisible(false);
				}
			} else {
				Toast.makeText(this.activity.getApplicationContext(),
						this.activity.getString(R.string.server_busy),
						Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}
}
