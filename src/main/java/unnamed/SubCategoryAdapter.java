/*
 * Fills the grid inside one category row with sub-category labels. Each label is a ripple view
 * that opens the navigation screen for its sub-category. setSubCategories replaces the list by
 * reference and does not notify observers, so the grid shows whatever list is set when it lays
 * out.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.andexert.library.RippleView;
import com.priritec.qunongzhuang.entry.newEntry.SubCategoryNew;

import java.util.ArrayList;
import java.util.List;

class SubCategoryAdapter extends BaseRecyclerAdapter {

    final CategoryFragment fragment;

    List<SubCategoryNew> subCategories;

    SubCategoryAdapter(CategoryFragment categoryFragment) {
        subCategories = new ArrayList<>();
        fragment = categoryFragment;
    }

    @Override
    public int getItemCount() {
        // Relies on subCategories being non-null; the constructor starts it as an empty list.
        return subCategories.size();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder viewHolder, int i) {
        bindSubCategory(((SubCategoryViewHolder) viewHolder), i);
    }

    public void setSubCategories(List<SubCategoryNew> subCategories) {
        this.subCategories = subCategories;
    }

    public SubCategoryViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sub_category_text_item, parent, false);
        return new SubCategoryViewHolder(fragment, view);
    }

    public void bindSubCategory(final SubCategoryViewHolder holder, final int position) {

        holder.titleText.setText(subCategories.get(position).getName());

        // Resets the color on every bind, which undoes the ripple tint set by the click listener.
        // The item view must be a RippleView for the listener cast that follows.
        holder.titleText.setTextColor(ColorUtil.getTextColor());

        ((RippleView)holder.itemView).setOnRippleCompleteListener(new SubCategoryClickListener(this, holder, position));
    }


    public List<SubCategoryNew> getSubCategories() {
        return subCategories;
    }
}
