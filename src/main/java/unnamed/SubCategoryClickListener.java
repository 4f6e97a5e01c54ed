/*
 * Handles a completed ripple on a sub-category label. It tints the label with the ripple color,
 * then opens the navigation screen with the MANOR type value and the sub-category at the captured
 * position, which must be Parcelable.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcelable;

import com.andexert.library.RippleView;
import com.priritec.qunongzhuang.ui.NavigationActivity;
import com.priritec.qunongzhuang.util.Type;

class SubCategoryClickListener implements RippleView.OnRippleCompleteListener {

    final SubCategoryAdapter adapter;

    final SubCategoryViewHolder holder;

    final int position;

    SubCategoryClickListener(SubCategoryAdapter adapter, SubCategoryViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onComplete(RippleView rippleView) {

        // The tint lasts until the adapter rebinds this holder and restores the default text
        // color.
        holder.titleText.setTextColor(((RippleView)holder.itemView).getRippleColor());

        Intent intent = new Intent(adapter.fragment.getActivity(), NavigationActivity.class);
        intent.putExtra("type", Type.MANOR.getType());
        intent.putExtra("category", (Parcelable) adapter.subCategories.get(position));
        adapter.fragment.startActivity(intent);
    }
}
