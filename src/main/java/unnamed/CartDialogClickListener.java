/*
 * Dialog button handler that opens the cart screen from the product detail activity and then
 * closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.priritec.qunongzhuang.ui.CartActivity;
import com.priritec.qunongzhuang.ui.ManorProductDetailActivity;

/**
 * Class：CartDialogClickListener
 * 属性：activity
 * 方法：CartDialogClickListener、onClick
 */
public class CartDialogClickListener implements DialogInterface.OnClickListener {

	final ManorProductDetailActivity activity;

	/**
	 * Instantiates a new cart dialog click listener.
	 *
	 * @param activity the activity
	 */
	public CartDialogClickListener(ManorProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 跳转到购物车页面
		Intent intent = new Intent(activity.getApplicationContext(),
				CartActivity.class);
		// The intent is built with the application context but started from the activity, so the
		// cart screen launches in the activity's own task.
		activity.startActivity(intent);
		// The dialog is dismissed only after the launch request has been made.
		dialog.dismiss();
	}
}
