/*
 * Takes the results of coupon page loads and updates MyCouponActivity: what 0 and 1 are a first
 * load failing or succeeding, 2 and 3 a load-more failing or succeeding. Every message first ends
 * the pull-to-refresh, then a success stores the response on the activity and sets the load-more
 * footer from checkHasMorePages. A first load replaces the coupon list and a load-more appends to
 * it, so the adapter, which reads the activity's list, only needs notifyDataSetChanged.
 */
package unnamed;

import java.util.List;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.Coupons;
import com.priritec.qunongzhuang.entry.MTTicketListEntry;
import com.priritec.qunongzhuang.navigation.user.MyCouponActivity;

public class CouponHandler extends Handler {

	final MyCouponActivity activity;

	public CouponHandler(MyCouponActivity activity) {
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
			this.activity.setTicketList((MTTicketListEntry) msg.obj);
			// 判断是否需要显示上拉加载更多
			this.activity.setFooterVisible(this.activity.checkHasMorePages(this.activity.getTicketList().getPage()));
			if (this.activity.getTicketList() != null && this.activity.getTicketList().getItem() != null
					&& this.activity.getTicketList().getItem().size() > 0) {
				this.activity.setCoupons(this.activity.getTicketList().getItem());
				// ListView列表控件显示出来(显示数据)
				this.activity.getLoadingView().stopLoading();
				this.activity.getAdapter().notifyDataSetChanged();
			} else {
				// 没有数据显示空视图
				this.activity.getLoadingView().setStateEmpty();
			}
			break;
		case 2: // 加载更多失败
			this.activity.getLoadMoreText().setNetErrorStateText(
					this.activity.getString(R.string.loading_text_network_exception));
			// The page is lowered only while above zero, so after a failed load-more it drops by
			// one but never below zero.
			if (this.activity.getPage() > 0) {
				this.activity.decrementPage();
			}
			break;
		case 3: // 加载更多成功
			this.activity.setTicketList((MTTicketListEntry) msg.obj);
			// 按钮恢复正常
			this.activity.getLoadMoreText().stopLoading();
			this.activity.setFooterVisible(this.activity.checkHasMorePages(this.activity.getTicketList().getPage()));

			// New items are appended only when both the return code and the login status equal 1;
			// anything else shows a server-busy toast and leaves the list unchanged.
			if (this.activity.getTicketList().getReturn_code() == 1 && this.activity.getTicketList().getUser_login_status() == 1) {
				if (this.activity.getTicketList().getItem() != null&& this.activity.getTicketList().getItem().size() > 0) {
					// 将获取的新数据添加到Data中
					List<Coupons> cs = this.activity.getTicketList().getItem();
					this.activity.getCoupons().addAll(cs);
					// 更新显示数据
					this.activity.getAdapter().notifyDataSetChanged();
				}
			} else {
				Toast.makeText(this.activity.getApplicationContext(),this.activity.getString(R.string.server_busy),
						Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

}
