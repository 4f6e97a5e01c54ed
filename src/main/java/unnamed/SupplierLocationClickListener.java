/*
 * Opens the merchant detail screen for a supplier location shown on the product detail page. It
 * builds a MerchantBase from the location's id, name and address and passes it to
 * ManorDetailActivity as the merchant extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.priritec.qunongzhuang.entry.MerchantBase;
import com.priritec.qunongzhuang.entry.newEntry.ManorProductDetailEntry$SupplierLocationListEntity;
import com.priritec.qunongzhuang.ui.ManorDetailActivity;
import com.priritec.qunongzhuang.ui.ManorProductDetailActivity;

/**
 * Class：SupplierLocationClickListener
 * 属性：activity、location
 * 方法：SupplierLocationClickListener、onClick
 */
public class SupplierLocationClickListener implements View.OnClickListener {

	/** The activity. */
	final ManorProductDetailActivity activity;

	/** The location. */
	final ManorProductDetailEntry$SupplierLocationListEntity location;

	/**
	 * Instantiates a new supplier location click listener.
	 *
	 * @param activity the activity
	 * @param location the location
	 */
	public SupplierLocationClickListener(ManorProductDetailActivity activity,
			ManorProductDetailEntry$SupplierLocationListEntity location) {
		this.activity = activity;
		this.location = location;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// 跳转到商家详情页面
		Intent intent = new Intent(v.getContext(), ManorDetailActivity.class);

		// Only id, name and address come from the location; the average price and rating are set
		// to zero.
		MerchantBase merchant = new MerchantBase();
		// The numeric id is turned into a string, for example 42 becomes "42".
		merchant.setId(location.getId() + "");
		merchant.setRef_avg_price(0f);
		merchant.setName(location.getName());
		merchant.setAvg_point("0");
		merchant.setAddress(location.getAddress());
		// Passing MerchantBase through putExtra requires it to be Serializable or Parcelable.
		intent.putExtra("merchant", merchant);

		// The clicked view's context starts the activity, so it does not depend on the stored
		// activity.
		v.getContext().startActivity(intent);

	}

}
