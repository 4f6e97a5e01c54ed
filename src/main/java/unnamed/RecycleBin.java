/*
 * Stores detached pager views in SparseArrays, one per view type, keyed by the position they left,
 * so a later page of the same type can reuse one. setViewTypeCount must run before any other call,
 * since it creates the arrays. addScrapView files a view, getScrapView returns and removes one,
 * and scrapActiveViews moves active views into scrap and then trims each array with pruneScrap.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;

/**
 * @类说明：视图回收者
 */
public class RecycleBin {
    
    /**
     * 视图类型数目
     */
    private int viewTypeCount;
    
    
    /**
     * 当前废弃视图数组
     */
    private SparseArray<View> currentScrapViews;
    
    
    /**
     * 废弃视图列表数组
     */
    private SparseArray<View> scrapViews[];
    
    /**
     * 一些子视图
     */
    private View[] activeViews = new View[0];
    
    /**
     * 子视图类型编号
     */
    private int[] activeViewTypes = new int[0];
    
    
    /**
     * 从废弃视图中取出目标位置的视图，没有则取出最后一个
     * 
     * @param position 目标位置
     */
    static View retrieveFromScrap(SparseArray<View> scrapViews, int position) {
        int size = scrapViews.size();
        if (size > 0) {
            // 尝试找到目标可回收利用的view
            for (int i = 0; i < size; i++) {
                int fromPosition = scrapViews.keyAt(i);
                View view = scrapViews.get(fromPosition);
                if (fromPosition == position) {
                    scrapViews.remove(fromPosition);
                    return view;
                }
            }
            // 移除并返回数组重最后一个View
            int lastViewIndex = size - 1;
            // SparseArray keeps keys in ascending order, so the fallback is the view from the
            // highest position; e.g. scrap keyed 1 and 4, asked for 2, returns and removes the
            // view from 4.
            View view = scrapViews.valueAt(lastViewIndex);
            scrapViews.remove(scrapViews.keyAt(lastViewIndex));
            return view;
        } 
        return null;
    }
    
    /**
     * 移除超出子视图数目的废弃视图
     */
    private void pruneScrap() {
        final int childCount = activeViews.length;
        final int typeCount = viewTypeCount;
        final SparseArray<View>[] scrapViews = this.scrapViews;
        for (int i = 0; i < typeCount; i++) {
            final SparseArray<View> scrap = scrapViews[i];
            final int scrapCount = scrap.size();
            // Drops views from the highest keys down until each type holds no more than
            // activeViews.length; with activeViews at its initial length 0, every array is
            // emptied.
            final int excess = scrapCount - childCount;
            int index = scrapCount - 1;
            for (int j = 0; j < excess; j++) {
                scrap.remove(scrap.keyAt(index));
                index--;
            }
        }
    }
    
    View getScrapView(int position, int viewType) {
        // With one type the viewType argument is ignored; with several, a type outside 0 to
        // length-1 returns null instead of throwing.
        if (viewTypeCount == 1) {
            return retrieveFromScrap(currentScrapViews, position);
        } else if ((viewType >= 0) && (viewType < scrapViews.length)) {
            return retrieveFromScrap(scrapViews[viewType], position);
        }
        return null;
    }
    
    /**
     * 将所有子视图移入废弃视图
     */
    void scrapActiveViews() {

        final View[] activeViews = this.activeViews;
        final int[] activeViewTypes = this.activeViewTypes;
        // True only when more than one view type exists; it selects the per-type array over
        // currentScrapViews.
        final boolean hasListener = viewTypeCount > 1;

        final SparseArray<View> scrapViews = currentScrapViews;
        final int count = activeViews.length;
        for (int i = count - 1; i >= 0; i--) {
            final View victim = activeViews[i];
            if (victim != null) {
                final int whichScrap = activeViewTypes[i];
                activeViews[i] = null;
                activeViewTypes[i] = -1;
                
                if (shouldRecycleViewType(whichScrap)) {
                    final SparseArray<View> scrap = hasListener ?
                            this.scrapViews[whichScrap] : scrapViews;
                    
                    // Keyed by the slot index i, which retrieveFromScrap later matches against a
                    // page position.
                    scrap.put(i, victim);
                    // Clearing the accessibility delegate keeps a reused view from carrying its
                    // old one; setAccessibilityDelegate needs API 14, hence the check.
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
						victim.setAccessibilityDelegate(null);
                    }
                }
            }

        }

        pruneScrap();
    }
    
    /**
     * 设置视图类型数目
     * 
     * @param viewTypeCount 只能大于等于1,默认情况下至少具有1个view 类型
     */
    @SuppressWarnings("unchecked")
	public void setViewTypeCount(int viewTypeCount) {
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        //noinspection unchecked
        SparseArray<View>[] scrapViews = new SparseArray[viewTypeCount];
        for (int i = 0; i < viewTypeCount; i++) {
            scrapViews[i] = new SparseArray<View>();
        }
        this.viewTypeCount = viewTypeCount;
        currentScrapViews = scrapViews[0];
        this.scrapViews = scrapViews;
    }
    
    /**
     * 添加视图，用于scrapped (废弃).
     */
    @SuppressLint("NewApi")
	void addScrapView(View scrap, int position, int viewType) {
        if (viewTypeCount == 1) {
            currentScrapViews.put(position, scrap);
        } else {
            // Unlike getScrapView there is no range check here, so an out-of-range viewType throws
            // ArrayIndexOutOfBoundsException.
            scrapViews[viewType].put(position, scrap);
        }
        
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			scrap.setAccessibilityDelegate(null);
        }
    }
    
    /**
     * 是否该回收这个视图类型
     */
    protected boolean shouldRecycleViewType(int viewType) {
        // Negative types, such as the pager adapter's NO_VIEW_TYPE of -1, are never scrapped;
        // subclasses may override to exclude more.
        return viewType >= 0;
    }
}
