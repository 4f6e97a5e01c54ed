/*
 * Handles the responses for ManorProductDetailActivity's requests, dispatching on the message
 * code. Code 100 is the product description from ProductDescLoadRunnable, 101 the collect toggle
 * from CollectToggleRunnable, and 102 the add-to-cart from AddToCartRunnable. The gson and
 * response members it parses come from MessageHandler. Network and server errors each show a toast
 * and the network-exception state.
 */
package unnamed;

import android.os.Message;

import com.google.gson.JsonSyntaxException;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.CollectionResult;
import com.priritec.qunongzhuang.entry.newEntry.ManorProductDetailEntry;
import com.priritec.qunongzhuang.ui.ManorProductDetailActivity;

import java.util.Map;

/**
 * Class：ProductDetailHandler
 * 属性：activity
 * 方法：ProductDetailHandler、onLoadError、onLoadFailed、handleMessage
 */
public class ProductDetailHandler extends MessageHandler {

	final ManorProductDetailActivity activity;

	/**
	 * Instantiates a new product detail handler.
	 *
	 * @param activity the activity
	 */
	public ProductDetailHandler(ManorProductDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onNetworkError(Message msg) {
		// Network and server errors get the same toast and loading-view state.
		activity.showToast(R.string.failed_network_error);
		ManorProductDetailActivity.getLoadingView(activity)
				.setLoadState_NetWorkException();
	}

	@Override
	public void onServerError(Message msg) {
		activity.showToast(R.string.failed_network_error);
		ManorProductDetailActivity.getLoadingView(activity)
				.setLoadState_NetWorkException();
	}
	
	@Override
	public void handleMessage(Message msg) {
		// The loading dialog is dismissed before any dispatch, so it closes on every result code.
		if (ManorProductDetailActivity.getLoadingDialog(activity) != null) {
			ManorProductDetailActivity.getLoadingDialog(activity).dismiss();
		}
		super.handleMessage(msg);

		switch (msg.what) {
		case 100: // 获取产品详情
			try {
				// A null parse result shows the empty state, while malformed JSON finishes the
				// activity.
				ManorProductDetailActivity.setDetail(activity, gson.fromJson(response,
						ManorProductDetailEntry.class));
				if (ManorProductDetailActivity.getDetail(activity) != null) {
					// 展示内容信息
					ManorProductDetailActivity.getLoadingView(activity)
							.stopLoading();

					ManorProductDetailActivity.renderDetail(activity);
				} else {
					ManorProductDetailActivity.getLoadingView(activity)
							.setStateEmpty();
				}

			} catch (JsonSyntaxException e) {
				e.printStackTrace();
				activity.finish();
			}

			break;

		case 101: // 添加收藏
			try {
				CollectionResult result = gson.fromJson(response,
						CollectionResult.class);
				// Return code 1 means success; any other code shows the server's info text.
				if (result.getReturn_code() == 1) {
					ManorProductDetailActivity.onCollectSuccess(activity);
				} else {
					ManorProductDetailActivity.showMessage(activity,
							result.getInfo());
				}

			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			}

			break;

		case 102: // 添加购物车
			try {
				// Gson reads JSON numbers into a Map of Object as Double, so the flags are
				// compared with 0.0 and 1.0.
				Map<String, Object> data = gson.fromJson(response,
						new StringObjectMapToken(this).getType());
				// Login status is checked first, so a logged-out reply shows the not-logged-in
				// message whatever the status says.
				if (0.0 == (Double) data.get("user_login_status")) {
					activity.showToast(R.string.message_not_login);
				} else if (1.0 == (Double) data.get("status")) {
					ManorProductDetailActivity.onCartAdded(activity);
				} else {
					activity.showToast(R.string.message_cart_failed);
				}

			} catch (JsonSyntaxException e) {
				// Malformed JSON shows the same failure message as a status other than 1.
				activity.showToast(R.string.message_cart_failed);
			}

			break;

		default:
			break;
		}

	}

}
