package unnamed;

import com.priritec.qunongzhuang.ui.NavigationActivity;

/**
 * Class：FilterSelectListener
 * 属性：activity
 * 方法：FilterSelectListener、onIdsChanged
 */
public class FilterSelectListener implements OnIdsChangedListener {

	/** The activity. */
	final NavigationActivity activity;

	/**
	 * Instantiates a new filter select listener.
	 *
	 * @param activity the activity
	 */
	public FilterSelectListener(NavigationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onIdsChanged(int[] filterPositions) {
		NavigationActivity.getPopupWindow(activity).dismiss();
		NavigationActivity.getFilterEntry(activity).setFilterPosition(
				filterPositions);
		NavigationActivity.showProductListFor(activity);
		NavigationActivity.getFilterButton(activity).performClick();
	}
}
