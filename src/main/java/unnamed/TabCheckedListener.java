/*
 * Maps the four tabs of the navigation bar to pages of the shared popup window. Category selects
 * page 0, area 1, sort 2 and filter 3. The popup is shown under the tab group only if it is not
 * already showing, so switching tabs while it is open just changes the page. Any other id is
 * ignored.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.navigationbar.NewRadioGroup;
import com.priritec.qunongzhuang.ui.NavigationActivity;

/**
 * Class：TabCheckedListener
 * 属性：activity
 * 方法：TabCheckedListener、onGroupChanged
 */
public class TabCheckedListener implements OnGroupChangedListener {

	/** The activity. */
	final NavigationActivity activity;

	/**
	 * Instantiates a new tab checked listener.
	 *
	 * @param activity the activity
	 */
	public TabCheckedListener(NavigationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGroupChanged(NewRadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.category: {
			// The isShowing check avoids a second showAsDropDown while the popup is open.
			if (!NavigationActivity.getPopupWindow(activity).isShowing()) {
				NavigationActivity.getPopupWindow(activity).showAsDropDown(
						group);
			}
			// The page is selected even when the popup was already open.
			NavigationActivity.getPopupWindow(activity).selectView(0);
			break;
		}
		case R.id.area: {
			if (!NavigationActivity.getPopupWindow(activity).isShowing()) {
				NavigationActivity.getPopupWindow(activity).showAsDropDown(
						group);
			}
			NavigationActivity.getPopupWindow(activity).selectView(1);
			break;
		}
		case R.id.sort: {
			if (!NavigationActivity.getPopupWindow(activity).isShowing()) {
				NavigationActivity.getPopupWindow(activity).showAsDropDown(
						group);
			}
			NavigationActivity.getPopupWindow(activity).selectView(2);
			break;
		}
		case R.id.filter: {
			if (!NavigationActivity.getPopupWindow(activity).isShowing()) {
				NavigationActivity.getPopupWindow(activity).showAsDropDown(
						group);
			}
			NavigationActivity.getPopupWindow(activity).selectView(3);
			break;
		}
		default:
			break;
		}
	}
}
