/*
 * Holds the label view of one sub-category and registers a layout listener on its view tree, which
 * fires on each global layout.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.view.View;
import android.widget.TextView;

class SubCategoryViewHolder extends RecyclerViewHolder {

    final CategoryFragment fragment;

    TextView titleText;

    public SubCategoryViewHolder(CategoryFragment categoryFragment, View view) {
        super(view);
        fragment = categoryFragment;

        titleText = (TextView) view.findViewById(R.id.category_title);

        titleText.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutLogListener(this, fragment));
    }
}
