/*
 * Lays out categories as pairs of rows. For n categories it reports 2n items: type 0 at even
 * positions shows a title, and type 1 at odd positions shows a nested grid of sub-categories. Both
 * rows of a pair map to category index position / 2. The list is held by reference, and observers
 * are notified only in setCategories.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priritec.qunongzhuang.entry.newEntry.CategoryNew;

import java.util.List;

/**
 * Even positions show a category title, odd positions the grid of its sub-categories.
 */
class CategoryAdapter extends BaseRecyclerAdapter<RecyclerViewHolder> {

    final CategoryFragment fragment;

    private List<CategoryNew> categories;

    CategoryAdapter(CategoryFragment categoryFragment) {
        this.fragment = categoryFragment;
    }

    @Override
    public int getItemCount() {
        // For example, 3 categories give 6 rows at positions 0 to 5, and positions 4 and 5 both
        // belong to category 2.
        return categories != null && categories.size() > 0 ? categories.size() * 2 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position % 2 == 0 ? 0 : 1;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // This stays null for any view type other than 0 or 1, and getItemViewType produces only
        // those two.
        RecyclerViewHolder viewHolder = null;
        View view;
        switch (i) {
            case 0:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.category_title_layout, viewGroup, false);
                viewHolder = new CategoryTitleViewHolder(fragment, view);
                break;
            case 1:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.sub_category_layout, viewGroup, false);
                viewHolder = new SubCategoryListHolder(fragment, view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder viewHolder, int i) {

        switch (getItemViewType(i)) {
            case 0:
                ((TextView)viewHolder.itemView).setText(categories.get(i / 2).getName());
                // Looks up a mipmap named category_icon_ followed by the id. getIdentifier returns
                // 0 when no such resource exists, and a 0 sets no left drawable.
                int iconId = fragment.getResources()
                        .getIdentifier("category_icon_" + categories.get(i / 2).getId(),
                                       "mipmap", fragment.getActivity().getPackageName());
                ((TextView)(viewHolder.itemView)).setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
                break;
            case 1:
                // Grid rows are kept out of recycling, so every odd position gets its own holder
                // and its own nested adapter.
                viewHolder.setIsRecyclable(false);
                ((SubCategoryListHolder) viewHolder).subAdapter
                        .setSubCategories(categories.get(i / 2).getBcate_type());
                break;
        }
    }

    public void setCategories(List<CategoryNew> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    public List<CategoryNew> getCategories() {
        return this.categories;
    }
}
