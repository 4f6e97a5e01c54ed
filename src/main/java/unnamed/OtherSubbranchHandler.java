/*
 * Handles the store-list load result for OtherSubbranchActivity. Code 0 shows a network-error
 * state, and code 1 either fills the store adapter or shows an empty state. Pull-to-refresh is
 * completed first for every message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.priritec.qunongzhuang.entry.NewStoreInfoEntry;
import com.priritec.qunongzhuang.ui.OtherSubbranchActivity;

/*
 * 其他分店页面的数据处理
 */
public class OtherSubbranchHandler extends Handler {

	final OtherSubbranchActivity activity;

	public OtherSubbranchHandler(OtherSubbranchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		// Runs before the switch, so refresh finishes for every code, including unknown ones.
		activity.ptrLayout.refreshComplete();

		switch (msg.what) {
		case 0:
			OtherSubbranchActivity.getLoadingView(activity)
					.setLoadState_NetWorkException();
			break;
		case 1:
			NewStoreInfoEntry infoentry = (NewStoreInfoEntry) msg.obj;
			Log.i(getClass().getSimpleName(), "util return:"
					+ infoentry.getMessage_list());

			// A null entry, a null list or a list of size 0 all show the empty state rather than
			// the adapter.
			if (infoentry == null || infoentry.getMessage_list() == null
					|| infoentry.getMessage_list().size() <= 0) {
				OtherSubbranchActivity.getLoadingView(activity)
						.setStateEmpty();
			} else {
				// setlist
				OtherSubbranchActivity.getStoreAdapter(activity).setStoreItems(
						infoentry.getMessage_list());
				// loadingview show content
				OtherSubbranchActivity.getLoadingView(activity).stopLoading();

			}

			break;

		default:
			break;
		}

	}

}
