package unnamed;

import com.squareup.okhttp.FormEncodingBuilder;
import com.priritec.qunongzhuang.ui.ManorProductDetailActivity;

/**
 * Class：ProductDescLoadRunnable
 * 属性：activity
 * 方法：ProductDescLoadRunnable、run
 */
public class ProductDescLoadRunnable implements Runnable {

	/** The activity. */
	final ManorProductDetailActivity activity;

	/**
	 * Instantiates a new product desc load runnable.
	 *
	 * @param activity the activity
	 */
	public ProductDescLoadRunnable(ManorProductDetailActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		FormEncodingBuilder params = HttpUtils.buildBaseParams("appgoodsdesc", true);
		params.add("id", ManorProductDetailActivity.getProductId(activity)
				+ "");
		HttpUtils.postRequest(params.build(),ApiUrls.BASE_URL + "/sjmapi_app/index.php",
				ManorProductDetailActivity.getHandler(activity),
				100);
	}

}
