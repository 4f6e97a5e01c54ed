/*
 * Turns the item view, which must be a RecyclerView, into a three-column grid with its own
 * SubCategoryAdapter. Spacing comes from dimension resources in pixels, cut down to int. Each
 * holder adds one item decoration, and because CategoryAdapter keeps these holders out of
 * recycling, each grid row builds its own.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class SubCategoryListHolder extends RecyclerViewHolder {

    final CategoryFragment fragment;

    SubCategoryAdapter subAdapter;

    public SubCategoryListHolder(CategoryFragment categoryFragment, View itemView) {
        super(itemView);
        fragment = categoryFragment;

        FixedColumnLayout layoutManager = new FixedColumnLayout(itemView.getContext(), 3);
        // getActivity() must be non-null here, so holders can only be created while the fragment
        // is attached.
        layoutManager.setVerticalSpacing((int) fragment.getActivity()
                .getResources()
                .getDimension(R.dimen.dp_10));

        ((RecyclerView)itemView).setLayoutManager(layoutManager);
        subAdapter = new SubCategoryAdapter(fragment);
        ((RecyclerView)itemView).setAdapter(subAdapter);
        ((RecyclerView)itemView)
                .addItemDecoration(new SpaceItemDecoration((int) fragment.getActivity()
                                                       .getResources()
                                                       .getDimension(R.dimen.dp_10),
                                                   (int) fragment.getActivity()
                                                           .getResources()
                                                           .getDimension(R.dimen.dp_7_dot_5), false));
    }
}
