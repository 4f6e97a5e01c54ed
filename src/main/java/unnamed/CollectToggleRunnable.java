/*
 * Toggles the favourite state of the product shown in ManorProductDetailActivity by posting to the
 * collect endpoint. The outcome returns through the activity's handler as message code 101.
 */
package unnamed;


import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.ui.ManorProductDetailActivity;
import com.squareup.okhttp.FormEncodingBuilder;

/**
 * Class：CollectToggleRunnable
 * 属性：activity
 * 方法：CollectToggleRunnable、run
 */
public class CollectToggleRunnable implements Runnable {
	final ManorProductDetailActivity activity;

	/**
	 * Instantiates a new collect toggle runnable.
	 *
	 * @param activity the activity
	 */
	public CollectToggleRunnable(ManorProductDetailActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		// The product's current is_collect value picks the status: 0 sends status=1, and any other
		// value, for example 1, sends status=2; the detail must already be loaded or getDetail
		// returns nothing to read.
		String url = ApiUrls.BASE_URL + "/sjmapi_app/index.php"
				+ "?act=app_add_collect"
				+ "&i_type=3"
				+ "&r_type=1"
				+ "&id="
				+ ManorProductDetailActivity.getProductId(activity)
				+  (ManorProductDetailActivity.getDetail(
						activity).getIs_collect() == 0 ? "&status=1"
						: "&status=2");

		// Without a login the form body is empty and only the query string identifies the request.
		FormEncodingBuilder account = new FormEncodingBuilder();
		if (QNZApplication.isLoggedIn) {
			ApiUrlParams.appendAccount(account);
		}

		// Code 101 is the case ProductDetailHandler reads as the collect result.
		HttpUtils.postRequest(account.build(), url,
				ManorProductDetailActivity.getHandler(activity),
				101);
	}
}
