package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.VoucherEntry;
import com.priritec.qunongzhuang.navigation.user.MyVoucherActivity;

/** 加载(首次/刷新/加载更多)数据业务逻辑处理 **/
public class VoucherHandler extends Handler {

	/**
	 * Handles voucher load results: 0 and 1 are first-load failure and success, 2 and 3 are
	 * load-more failure and success.
	 */
	final MyVoucherActivity activity;

	public VoucherHandler(MyVoucherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Refresh ends for every message, before the code is checked.
		MyVoucherActivity.getPtrFrameLayout(this.activity).refreshComplete();
		switch (msg.what) {
			case 0: // 加载数据失败
				MyVoucherActivity.getLoadingView(this.activity).setLoadState_NetWorkException();
				break;
			case 1: // 加载数据成功
				VoucherEntry response = new VoucherEntry();
				if (response != null && response.getStatus() != 0 && response.getList() != null && response.getList().size() > 0) {
					// A first load replaces the vouchers: clear, then add, then notify.
					this.activity.getVouchers().clear();
					this.activity.getVouchers().addAll(response.getList());
					this.activity.getVoucherAdapter().notifyDataSetChanged();
				} else {
					MyVoucherActivity.getLoadingView(this.activity).setStateEmpty(); // 没有数据显示空视图
				}

				// The footer shows only while pages remain. Example: page 2 of 5 shows it, 5 of 5
				// hides it.
				if (response != null && response.getList() != null
						&& response.getPage().getPage() < response.getPage().getPage_total()) {
					this.activity.setFooterShown((ListView) this.activity.findViewById(R.id.listmessage_converv),
							this.activity.getLoadMoreText(), true);
				} else {
					this.activity.setFooterShown((ListView) this.activity.findViewById(R.id.listmessage_converv),
							this.activity.getLoadMoreText(),false);					
				}
				break;
			case 2: // 加载更多失败
				// The page index steps back after a failed load-more but never below 1.
				if (this.activity.getPageIndex() > 1) {
					this.activity.decrementPageIndex();
				}
				this.activity.getLoadMoreText().setNetErrorStateText(this.activity.getString(R.string.loading_text_network_exception));
				break;
			case 3: // 加载更多成功
				VoucherEntry response2 = new VoucherEntry();
				// Load-more appends without clearing, so earlier pages stay.
				if (response2 != null && response2.getStatus() != 0 && response2.getList() != null && response2.getList().size() > 0) {
					this.activity.getVouchers().addAll(response2.getList());
					this.activity.getVoucherAdapter().notifyDataSetChanged();
				}
				if (response2 != null && response2.getList() != null
						&& response2.getPage().getPage() < response2.getPage().getPage_total()) {
					// The refresh flag follows the footer: true only while pages remain.
					this.activity.setRefreshFlag(true);
					this.activity.setFooterShown((ListView) this.activity.findViewById(R.id.listmessage_converv),
							this.activity.getLoadMoreText(), true);
				} else {
					this.activity.setRefreshFlag(false);
					this.activity.setFooterShown((ListView) this.activity.findViewById(R.id.listmessage_converv),
							this.activity.getLoadMoreText(), false);
				}
				break;
			default:
				break;
		}
	}
}
