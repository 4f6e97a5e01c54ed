package unnamed;

import com.squareup.okhttp.FormEncodingBuilder;
import com.priritec.qunongzhuang.ui.ManorProductDetailActivity;

/**
 * Class：AddToCartRunnable
 * 属性：activity、attr1、attr2、number、productId
 * 方法：AddToCartRunnable、run
 */
public class AddToCartRunnable implements Runnable {

	/** The activity. */
	final ManorProductDetailActivity activity;

	/**
	 * Instantiates a new adds the to cart runnable.
	 *
	 * @param activity the activity
	 * @param productId the product id
	 * @param number the number
	 * @param attr1 the attr1
	 * @param attr2 the attr2
	 */
	public AddToCartRunnable(ManorProductDetailActivity activity,
			int productId, int number, int attr1, int attr2) {
		this.activity = activity;
		this.productId = productId;
		this.number = number;
		this.attr1 = attr1;
		this.attr2 = attr2;
	}

	/** The product id. */
	private int productId;
	
	/** The number. */
	private int number;
	
	/** The attr1. */
	private int attr1;
	
	/** The attr2. */
	private int attr2;

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		FormEncodingBuilder params = HttpUtils.buildBaseParams("apppostcart", true);
		params.add("id", productId + "");
		params.add("number", number + "");

		if (attr1 != 0 || attr2 != 0) {
			if (attr1 != 0) {
				params.add("attr[]", attr1 + "");
			}
			if (attr2 != 0) {
				params.add("attr[]", attr2 + "");
			}
		}

		HttpUtils.postRequest(params.build(),ApiUrls.BASE_URL + "/sjmapi_app/index.php",
				ManorProductDetailActivity.getHandler(activity),
				102);
	}
}
