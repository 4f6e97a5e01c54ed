package unnamed;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.priritec.qunongzhuang.ui.ManorProductDetailActivity;

/**
 * Class：ProductHolderCreator
 * 属性：activity
 * 方法：ProductHolderCreator、create、newHolder
 */
public class ProductHolderCreator implements CBViewHolderCreator {

	/** The activity. */
	final ManorProductDetailActivity activity;

	/**
	 * Instantiates a new product holder creator.
	 *
	 * @param activity the activity
	 */
	public ProductHolderCreator(ManorProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object createHolder() {
		return newHolder();
	}

	/**
	 * New holder.
	 *
	 * @return the product image holder
	 */
	public ProductImageHolder newHolder() {
		return new ProductImageHolder(activity);
	}

}
