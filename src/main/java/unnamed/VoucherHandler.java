/*
 * Each message first ends the pull-to-refresh on MyVoucherActivity; then what 0 and 1 handle a
 * first load or refresh, and 2 and 3 a load-more. A good response needs a non-zero status and a
 * non-empty list. A first load replaces the voucher list, a load-more appends to it, and both
 * notify the voucher adapter. After either kind of success, the load-more footer is shown only
 * while the response's current page is below its page total.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.VoucherEntry;
import com.priritec.qunongzhuang.navigation.user.MyVoucherActivity;

/** 加载(首次/刷新/加载更多)数据业务逻辑处理 **/
public class VoucherHandler extends Handler {

	final MyVoucherActivity activity;

	public VoucherHandler(MyVoucherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		MyVoucherActivity.getPtrFrameLayout(this.activity).refreshComplete();
		switch (msg.what) {
			case 0: // 加载数据失败
				MyVoucherActivity.getLoadingView(this.activity).setLoadState_NetWorkException();
				break;
			case 1: // 加载数据成功
				VoucherEntry response = (VoucherEntry) msg.obj;
				if (response != null && response.getStatus() != 0 && response.getList() != null && response.getList().size() > 0) {
					// Clearing before adding keeps a refresh from listing the same vouchers twice.
					MyVoucherActivity.getVouchers(this.activity).clear();
					MyVoucherActivity.getVouchers(this.activity).addAll(response.getList());
					MyVoucherActivity.getVoucherAdapter(this.activity).notifyDataSetChanged();
					MyVoucherActivity.getLoadingView(this.activity).stopLoading();
				} else {
					MyVoucherActivity.getLoadingView(this.activity).setStateEmpty(); // 没有数据显示空视图
				}

				// More pages remain while page is below page_total: page 2 of 5 shows the footer,
				// page 5 of 5 hides it.
				if (response != null && response.getList() != null
						&& response.getPage().getPage() < response.getPage().getPage_total()) {
					MyVoucherActivity.setFooterShown(this.activity, (ListView) this.activity.findViewById(R.id.list_view),
							MyVoucherActivity.getLoadMoreText(this.activity), true);
				} else {
					MyVoucherActivity.setFooterShown(this.activity, (ListView) this.activity.findViewById(R.id.list_view),
							MyVoucherActivity.getLoadMoreText(this.activity),false);					
				}
				break;
			case 2: // 加载更多失败
				// The index is lowered only while above 1, so a failure never takes it below the
				// first page.
				if (MyVoucherActivity.getPageIndex(this.activity) > 1) {
					MyVoucherActivity.decrementPageIndex(this.activity);
				}
				MyVoucherActivity.getLoadMoreText(this.activity).setNetErrorStateText(this.activity.getString(R.string.loading_text_network_exception));
				break;
			case 3: // 加载更多成功
				VoucherEntry response2 = (VoucherEntry) msg.obj;
				if (response2 != null && response2.getStatus() != 0 && response2.getList() != null && response2.getList().size() > 0) {
					MyVoucherActivity.getVouchers(this.activity).addAll(response2.getList());
					MyVoucherActivity.getVoucherAdapter(this.activity).notifyDataSetChanged();
				}
				if (response2 != null && response2.getList() != null
						&& response2.getPage().getPage() < response2.getPage().getPage_total()) {
					// The refresh flag follows the footer state and stays true while more pages
					// remain.
					MyVoucherActivity.setRefreshFlag(this.activity, true);
					MyVoucherActivity.setFooterShown(this.activity, (ListView) this.activity.findViewById(R.id.list_view),
							MyVoucherActivity.getLoadMoreText(this.activity), true);
				} else {
					MyVoucherActivity.setRefreshFlag(this.activity, false);
					MyVoucherActivity.setFooterShown(this.activity, (ListView) this.activity.findViewById(R.id.list_view),
							MyVoucherActivity.getLoadMoreText(this.activity), false);
				}
				break;
			default:
				break;
		}
	}
}
