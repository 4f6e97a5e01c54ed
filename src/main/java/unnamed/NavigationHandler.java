/*
 * Main-thread handler for NavigationActivity that finishes the work begun by LoadCategoryRunnable.
 * On message 10 it enables the area button only when area items exist, then selects the
 * sub-category carried in the message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.priritec.qunongzhuang.entry.newEntry.SubCategoryNew;
import com.priritec.qunongzhuang.ui.NavigationActivity;

/**
 * Class：NavigationHandler
 * 属性：activity
 * 方法：NavigationHandler、handleMessage
 */
public class NavigationHandler extends Handler {

	final NavigationActivity activity;

	/**
	 * Instantiates a new navigation handler.
	 *
	 * @param activity the activity
	 */
	public NavigationHandler(NavigationActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Any other message code is ignored.
		if (msg.what == 10) {
			// A null or empty area list disables the button, so the area tab cannot open on an
			// empty list.
			NavigationActivity.getAreaButton(activity).setEnabled(
					NavigationActivity.getAreaItems(activity) != null
							&& NavigationActivity.getAreaItems(activity)
									.size() > 0);
			SubCategoryNew subCategory = (SubCategoryNew) msg.obj;
			NavigationActivity.selectSubCategoryFor(activity, subCategory);
		}
	}
}
