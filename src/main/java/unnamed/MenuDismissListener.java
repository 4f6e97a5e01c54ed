package unnamed;

import com.priritec.qunongzhuang.navigationbar.NewRadioGroup;
import com.priritec.qunongzhuang.ui.NavigationActivity;

/**
 * Class：MenuDismissListener
 * 属性：activity
 * 方法：MenuDismissListener、onGroupChanged
 */
public class MenuDismissListener implements OnGroupSelectListener {

	/** The activity. */
	final NavigationActivity activity;

	/**
	 * Instantiates a new menu dismiss listener.
	 *
	 * @param activity the activity
	 */
	public MenuDismissListener(NavigationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGroupChanged(NewRadioGroup group, int checkedId) {
		NavigationActivity.getPopupWindow(activity).dismiss();
	}
}
