/*
 * Holds a category title row. Binding writes straight to itemView, which must be a TextView.
 */
package unnamed;

import android.view.View;

class CategoryTitleViewHolder extends RecyclerViewHolder {

    final CategoryFragment fragment;

    public CategoryTitleViewHolder(CategoryFragment categoryFragment, View view) {
        super(view);
        fragment = categoryFragment;
    }
}
