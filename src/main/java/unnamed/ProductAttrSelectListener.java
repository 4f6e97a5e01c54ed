/*
 * Stores the two attribute choices and the quantity from the picker into
 * ManorProductDetailActivity through its static accessors.
 */
package unnamed;

import com.priritec.qunongzhuang.ui.ManorProductDetailActivity;

/**
 * Class：ProductAttrSelectListener
 * 属性：activity
 * 方法：ProductAttrSelectListener、onAttrSelected
 */
public class ProductAttrSelectListener implements AttrSelectListener {

	/** The activity. */
	final ManorProductDetailActivity activity;

	/**
	 * Instantiates a new attr select listener.
	 *
	 * @param activity the activity
	 */
	public ProductAttrSelectListener(ManorProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAttrSelected(int attr_1, int attr_2, int number) {
		// Both choices go into the attr object of getDetail, so the detail and its attr must exist
		// before a selection arrives.
		ManorProductDetailActivity.getDetail(activity).getAttr()
				.setSelected_attr_1(attr_1);
		ManorProductDetailActivity.getDetail(activity).getAttr()
				.setSelected_attr_2(attr_2);
		ManorProductDetailActivity.setQuantity(activity, number);
	}
}
