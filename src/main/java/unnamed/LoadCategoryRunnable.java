/*
 * Loads the category and area lists for NavigationActivity and hands the sub-category to select
 * back through the activity's handler. The category source depends on the activity's type. Areas
 * come from the application's current city. Message code 10 tells NavigationHandler to enable the
 * area button and apply the selection.
 */
package unnamed;

import android.os.Message;

import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.entry.newEntry.SubCategoryNew;
import com.priritec.qunongzhuang.ui.NavigationActivity;

/**
 * Class：LoadCategoryRunnable
 * 属性：activity、subCategory
 * 方法：LoadCategoryRunnable、run
 */
public class LoadCategoryRunnable implements Runnable {

	/** The activity. */
	final NavigationActivity activity;
	
	/** The sub category. */
	final SubCategoryNew subCategory;

	/**
	 * Instantiates a new load category runnable.
	 *
	 * @param activity the activity
	 * @param scn the scn
	 */
	public LoadCategoryRunnable(NavigationActivity activity, SubCategoryNew scn) {
		this.activity = activity;
		this.subCategory = scn;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {

		// A type with no case here leaves the previous categories in place but still rebuilds the
		// items.
		switch (NavigationActivity.getType(activity)) {
		case STAY:
			NavigationActivity.setCategories(activity, CategoryLoader.loadFilteredCategories(activity.getApplicationContext()));
			break;

		case MANOR:
			NavigationActivity.setCategories(activity, CategoryLoader.loadCategories(activity.getApplicationContext()));
			break;

		case GOODS:
			NavigationActivity.setCategories(activity, CategoryLoader.loadGoodsCategories(activity.getApplicationContext()));
			break;

		case SERVICE:
			NavigationActivity.setCategories(activity, CategoryLoader.loadCategoriesWithSubs(activity.getApplicationContext()));
			break;
		}

		// The category items are rebuilt only after setCategories, so they reflect the list just
		// loaded.
		NavigationActivity.rebuildCategoryItems(activity);

		// 加载区域数据
		QNZApplication application = (QNZApplication) activity
				.getApplicationContext();
		// The city id comes from the application object, so the activity's application context
		// must be a QNZApplication or the cast fails.
		NavigationActivity.setAreas(activity, CategoryUtils.getAreasByCity(activity.getApplicationContext(),
				application.getCityId()));

		NavigationActivity.rebuildAreaItems(activity);

		// The message carries the sub-category as obj, and the handler casts it back when what is
		// 10.
		Message msg = NavigationActivity.getHandler(activity).obtainMessage();
		msg.what = 10;
		msg.obj = subCategory;
		NavigationActivity.getHandler(activity).sendMessage(msg);
	}
}
