/*
 * Item decoration that spaces RecyclerView items in grids, staggered grids and lists. In grids it
 * finds each item's column and splits horizontalSpacing so that every gap between columns equals
 * it. includeEdge decides whether space also goes around the outside. In plain lists, both sides
 * get the full horizontal spacing.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration
{
    private int horizontalSpacing = 0;
    private int verticalSpacing = 0;
    private boolean includeEdge = false;
    private int offsetStart;
    private int offsetEnd;
    private int itemCount;


    public SpaceItemDecoration(int horizontalSpacing, int verticalSpacing,boolean includeEdge)
    {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }

    /**
     * With edges, 30 px over 3 columns gives left/right of 30/10, 20/20 and 10/30. Each inner gap
     * is then 30 and the outer edges are 30.
     */
    private void computeOffsets(Rect outRect, int itemPos, int spanIndex, int spanCount)
    {
        if (includeEdge)
        {
            // 注意左右间距平分的算法
            // spanIndex 代表了为第几列（从0开始）
            outRect.left = horizontalSpacing * (spanCount - spanIndex) / spanCount;
            outRect.right = horizontalSpacing * (spanIndex + 1) / spanCount;

            if (itemPos < spanCount)
            {
                // 第一行 top 间距
                outRect.top = verticalSpacing;
            }
            // item bottom 间距
            outRect.bottom = verticalSpacing;
        } else
        {
            // Without edges, the same case gives 0/20, 10/10 and 20/0: inner gaps stay 30 and the
            // outer edges are 0.
            outRect.left = horizontalSpacing * spanIndex / spanCount;
            outRect.right = horizontalSpacing * (spanCount - 1 - spanIndex) / spanCount;

            if (itemPos >= spanCount)
            {
                // 不是第一行, top 间距
                outRect.top = verticalSpacing;
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        super.getItemOffsets(outRect, view, parent, state);

        int itemPos = parent.getChildAdapterPosition(view);
        int spanCount;
        int spanIndex;
        if (parent.getLayoutManager() instanceof GridLayoutManager)
        {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            // Treats every item as taking one span: item 7 in 3 spans lands in column 1.
            spanIndex = itemPos % spanCount;

            computeOffsets(outRect, itemPos, spanIndex, spanCount);
        } else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager)
        {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
            // Staggered grids place items freely, so the column is read from the item's own layout
            // params.
            spanIndex = params.getSpanIndex();

            computeOffsets(outRect, itemPos, spanIndex, spanCount);
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager)
        {
            // This branch comes after the grid check because GridLayoutManager extends
            // LinearLayoutManager. Only item 0 gets top space with edges; without edges, every
            // item except item 0 does.
            outRect.left = horizontalSpacing;
            outRect.right = horizontalSpacing;
            if (includeEdge)
            {
                if (itemPos == 0)
                {
                    outRect.top = verticalSpacing;
                }
                outRect.bottom = verticalSpacing;
            } else
            {
                if (itemPos > 0)
                {
                    outRect.top = verticalSpacing;
                }
            }
        }
    }
}
