/*
 * Pager adapter for full-screen photo viewing. Page views and the activity's picture URL list are
 * matched by position. Each page's image is loaded again whenever the page is instantiated.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.priritec.qunongzhuang.ui.ScanPhotoActivity;

import java.util.ArrayList;

/**
 * Class：ScanPhotoPagerAdapter
 * 属性：activity、pageViews
 * 方法：ScanPhotoPagerAdapter、destroyItem、getCount、instantiateItem、isViewFromObject
 */
public class ScanPhotoPagerAdapter extends PagerAdapter{

	final ScanPhotoActivity activity;
	final ArrayList<View> pageViews;
	
	public ScanPhotoPagerAdapter(ScanPhotoActivity activity,ArrayList pageViews){
		this.activity = activity;
		this.pageViews = pageViews;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Only removes the view from the container; the view stays in pageViews for reuse.
		container.removeView(pageViews.get(position));
	}

	@Override
	public int getCount() {
		// The page count comes from the view list, so the URL list must have at least as many
		// entries.
		return pageViews.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Each page view must be an ImageView, because the load below casts it.
		container.addView(pageViews.get(position));
		// 使用 第三方加载工具加载图片
		ScanPhotoActivity.getImageLoader(activity).displayImage(
				ScanPhotoActivity.getPicUrls(activity).get(position),
				(ImageView) pageViews.get(position),
				ScanPhotoActivity.getDisplayOptions(activity));
		// The view itself is the page key, which is why isViewFromObject compares identity.
		return pageViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
