package unnamed;

import android.content.Context;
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
     * Measures child i and returns its height plus top and bottom margins, or 0 if no view comes
     * back; ai receives width and height, each with margins.
     */
    private int measureChild(Recycler recycler, int i, int j, int k, int ai[])
    {
        View view = recycler.c(i);
        recycler.a(view,i);
        int height;
        if (view != null)
        {
            ItemLayoutParams itemlayoutparams = (ItemLayoutParams)view.getLayoutParams();
            view.measure(ViewGroup.getChildMeasureSpec(j, E() + G(), itemlayoutparams.width), ViewGroup.getChildMeasureSpec(k, F() + H(), itemlayoutparams.height));
            ai[0] = view.getMeasuredWidth() + itemlayoutparams.leftMargin + itemlayoutparams.rightMargin;
            ai[1] = itemlayoutparams.topMargin + view.getMeasuredHeight() + itemlayoutparams.bottomMargin;
            height = ai[1];
        } else
        {
            height = 0;
        }
        return height;
    }

    public int getSpanCount()
    {
        return spanCount;
    }

    @Override
    public void onMeasure(Recycler recycler, State state, int i, int j)
    {
        super.onMeasure(recycler, state, i, j);
        android.view.View.MeasureSpec.getMode(i);
        android.view.View.MeasureSpec.getMode(j);
        int k = android.view.View.MeasureSpec.getSize(i);
        android.view.View.MeasureSpec.getSize(j);
        int l = 0;
        int ai[] = new int[2];
        // 以第一个子项的高度为行高，总高度最多为 spanCount 行
        if (N() > 0)
        {
            // l is 0 here, so the height spec has size 0 and mode 0 (UNSPECIFIED), letting the
            // first child take its natural height.
            l = measureChild(recycler, 0, i, android.view.View.MeasureSpec.makeMeasureSpec(l, 0), ai);
            if (N() > c() * spanCount)
            {
                c(k, l * spanCount + F() + H());
                return;
            } else
            {
                // Multiplication comes before division: 100 * 5 / 2 gives 250, while 100 * (5 / 2)
                // would give 200.
                c(k, l * N() / c() + F() + H());
                return;
            }
        } else
        {
            return;
        }
    }

    public void setSpanCount(int i)
    {
        spanCount = i;
    }

    /**
     * Holds 0 until setSpanCount is called.
     */
    private int spanCount;
}
