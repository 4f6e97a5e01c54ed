/*
 * LinearLayout layout params that accept XML with no layout_width or layout_height.
 * setBaseAttributes, which runs while attributes are read, falls back to -2 (WRAP_CONTENT) for a
 * missing dimension, where the base class would throw.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class LinearParams extends LinearLayout.LayoutParams {

    @Override
    protected void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr) {
        if (a.hasValue(widthAttr)) {
            this.width = a.getLayoutDimension(widthAttr, "layout_width");
        } else {
            // -2 equals ViewGroup.LayoutParams.WRAP_CONTENT.
            this.width = -2;
        }

        if (a.hasValue(heightAttr)) {
            this.height = a.getLayoutDimension(heightAttr, "layout_height");
        } else {
            this.height = -2;
        }

    }

    public LinearParams(int width, int height) {
        super(width, height);
    }

    public LinearParams(int width, int height, float weight) {
        super(width, height, weight);
    }

    /**
     * The superclass constructor calls setBaseAttributes, so this is the path that applies the
     * fallback to views inflated from XML.
     */
    public LinearParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public LinearParams(ViewGroup.LayoutParams p) {
        super(p);
    }

    public LinearParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
