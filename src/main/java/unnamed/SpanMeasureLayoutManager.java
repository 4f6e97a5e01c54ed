/*
 * Grid layout manager that sizes its own height from its first item. It binds and measures the
 * first child, then multiplies that row height by the number of rows, capped at the value set by
 * setMaxRows. Auto-measure is off, so RecyclerView calls this onMeasure.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class SpanMeasureLayoutManager extends GridLayoutManager
{

    public SpanMeasureLayoutManager(Context context, int i)
    {
        super(context, i);
    }

    public SpanMeasureLayoutManager(Context context, int i, int j, boolean flag)
    {
        super(context, i, j, flag);
    }

    /**
     * Binds position i into a view and measures it with specs j and k, minus this manager's
     * padding. It returns the height including margins, and ai receives width and height with
     * margins.
     */
    private int measureChild(RecyclerView.Recycler recycler, int i, int j, int k, int ai[])
    {
        View view = recycler.getViewForPosition(i);
        recycler.bindViewToPosition(view,i);
        int height;
        if (view != null)
        {
            RecyclerView.LayoutParams itemlayoutparams = (RecyclerView.LayoutParams)view.getLayoutParams();
            view.measure(ViewGroup.getChildMeasureSpec(j, getPaddingLeft() + getPaddingRight(), itemlayoutparams.width), ViewGroup.getChildMeasureSpec(k, getPaddingTop() + getPaddingBottom(), itemlayoutparams.height));
            ai[0] = view.getMeasuredWidth() + itemlayoutparams.leftMargin + itemlayoutparams.rightMargin;
            ai[1] = itemlayoutparams.topMargin + view.getMeasuredHeight() + itemlayoutparams.bottomMargin;
            height = ai[1];
        } else
        {
            height = 0;
        }
        return height;
    }

    @Override
    public boolean isAutoMeasureEnabled()
    {
        return false;
    }

    public int getMaxRows()
    {
        return spanCount;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int i, int j)
    {
        super.onMeasure(recycler, state, i, j);
        android.view.View.MeasureSpec.getMode(i);
        android.view.View.MeasureSpec.getMode(j);
        int k = android.view.View.MeasureSpec.getSize(i);
        android.view.View.MeasureSpec.getSize(j);
        int l = 0;
        int ai[] = new int[2];
        // 以第一个子项的高度为行高，总高度最多为 spanCount 行
        if (getItemCount() > 0)
        {
            // The height spec has size 0 and mode 0, which is MeasureSpec.UNSPECIFIED, so the
            // first row takes the height it asks for.
            l = measureChild(recycler, 0, i, android.view.View.MeasureSpec.makeMeasureSpec(l, 0), ai);
            // For example, with 3 columns capped at 2 rows, 10 items exceed 6, so the height is
            // two rows plus padding. While the cap is still 0, any nonempty adapter takes this
            // branch and gets padding only.
            if (getItemCount() > getSpanCount() * spanCount)
            {
                setMeasuredDimension(k, l * spanCount + getPaddingTop() + getPaddingBottom());
                return;
            } else
            {
                // The row count is rounded up: 5 items in 2 columns take 3 rows, so a row height of
                // 100 gives 300.
                setMeasuredDimension(k, l * ((getItemCount() + getSpanCount() - 1) / getSpanCount()) + getPaddingTop() + getPaddingBottom());
                return;
            }
        } else
        {
            // With no items, the size set by super.onMeasure is kept.
            return;
        }
    }

    public void setMaxRows(int i)
    {
        spanCount = i;
    }

    /**
     * Holds 0 until setMaxRows is called.
     */
    private int spanCount;
}
