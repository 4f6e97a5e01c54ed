/*
 * Handles a choice in the sort list of NavigationActivity. It closes the popup, stores the sort
 * position, reloads the product list, labels the sort button with the chosen item's name and
 * clicks the button.
 */
package unnamed;

import android.view.View;

import com.priritec.qunongzhuang.ui.NavigationActivity;

/**
 * Class：SortItemSelectListener
 * 属性：activity
 * 方法：SortItemSelectListener、onViewSelected
 */
public class SortItemSelectListener implements OnViewIndexListener {
	final NavigationActivity activity;

	/**
	 * Instantiates a new sort item select listener.
	 *
	 * @param activity the activity
	 */
	public SortItemSelectListener(NavigationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onViewSelected(View view, int position) {
		NavigationActivity.getPopupWindow(activity).dismiss();
		// The position is stored before reloading so showProductListFor uses the new sort.
		NavigationActivity.getFilterEntry(activity).setSortPosition(position);
		NavigationActivity.showProductListFor(activity);
		// The position indexes the sort items and must be within that list's range.
		NavigationActivity.getSortButton(activity).setText(
				NavigationActivity.getSortItems(activity).get(position)
						.getName());
		NavigationActivity.getSortButton(activity).performClick();
	}
}
