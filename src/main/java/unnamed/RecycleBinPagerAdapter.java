/*
 * Pager adapter base that reuses page views through a RecycleBin. destroyItem detaches a page and
 * files it as scrap under its view type and position, and instantiateItem asks the bin for scrap
 * of the page's type and passes it to the subclass's getPageView as convertView. Subclasses supply
 * getPageView and may override the type methods; NO_VIEW_TYPE keeps a page out of reuse.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * ViewPager的回收使用
 */
@SuppressWarnings("unused")
public abstract class RecycleBinPagerAdapter extends BasePagerAdapter {

    /**
     * 不可回收视图，
     */
    static final int NO_VIEW_TYPE = -1;

    /**
     * RecyclerBin 的实例
     */
    private final RecycleBin recycleBin;
    
    public RecycleBinPagerAdapter() {
        this(new RecycleBin());
    }

    
    RecycleBinPagerAdapter(final RecycleBin recycleBin) {
        this.recycleBin = recycleBin;
        // getViewTypeCount runs inside the constructor, before subclass fields are initialized, so
        // an override must not depend on them; the bin is sized only here.
        recycleBin.setViewTypeCount(getViewTypeCount());
    }

    /**
     * 获取需要创建的不同视图的数目。默认情况任何树视图都能用老的解决
     *
     * @see #getItemViewType
     */
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * 获取特定要求的view定义对应的类型.
     * 一般为0。当getViewTypeCount()方法返回1时，只能为0
     * 
     */
    @SuppressWarnings("static-method")
	public int getItemViewType(int position) {
        return 0;
    }

    /**
     * 填充页面视图，必须基于getViewTypeCount()和getItemViewType(int)的数值，
     * 其中convertView参数包含一些视图类型，
     * 它将尝试回收利用（即该视图类型所对应的视图）
     */
    public abstract View getPageView(int position, View convertView,
                                     ViewGroup parent);



    @Override
    public final void destroyItem(ViewGroup container, int position,
                                  Object object) {
        final View view = (View) object;
        container.removeView(view);
        final int viewType = getItemViewType(position);
        if (viewType != NO_VIEW_TYPE) {
            recycleBin.addScrapView(view, position, viewType);
        }
    }
    
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        final View view;
        final int viewType = getItemViewType(position);
        if (viewType != NO_VIEW_TYPE) {
            // Null when no scrap exists for this type, so getPageView must handle a null
            // convertView.
            final View recycleView = recycleBin.getScrapView(position, viewType);
            view = getPageView(position, recycleView, container);
        } else {
            view = getPageView(position, null, container);
        }
        container.addView(view);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        // Active views are moved to scrap before the pager re-queries its pages.
        recycleBin.scrapActiveViews();        
        super.notifyDataSetChanged();
    }
}
