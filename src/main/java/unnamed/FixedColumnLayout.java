/*
 * Grid layout manager that adds a row-spacing decoration when attached to a RecyclerView and
 * removes that same decoration on detach. This stops repeated attach and detach from stacking
 * extra gaps.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Grid with a fixed number of columns and a vertical gap between rows.
 */
public class FixedColumnLayout extends GridLayoutManager {
    /**
     * Stays 0 with the two-argument constructor. A change through setVerticalSpacing takes effect
     * only at the next attach, because the decoration is built then.
     */
    private int verticalSpacing;
    private RecyclerView.ItemDecoration rowSpacing;

    public FixedColumnLayout(Context context, int columns) {
        super(context, columns);
    }

    public FixedColumnLayout(Context context, int columns, int verticalSpacing) {
        super(context, columns);
        this.verticalSpacing = verticalSpacing;
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.addItemDecoration(rowSpacing = new SpaceItemDecoration(0, verticalSpacing, false));
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Removes exactly the instance stored at attach time, which keeps each attach and detach
        // balanced.
        view.removeItemDecoration(rowSpacing);
    }
}
