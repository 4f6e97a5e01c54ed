/*
 * Creates a fresh ImageView for each page from a list of drawable resource ids. BasePagerAdapter
 * removes that view when the pager destroys the page.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * One full-size image page per drawable id, for ADView's pager.
 */
public class AdImageAdapter extends BasePagerAdapter {

    /**
     * The list is kept as passed, so the page count follows the caller's later changes to it.
     */
    final ArrayList<Integer> drawables;

    public AdImageAdapter(ArrayList<Integer> drawables) {
        this.drawables = drawables;
    }

    @Override
    public int getCount() {
        return drawables.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(container.getContext());
        image.setImageResource(drawables.get(position));
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The view itself is the page key that isViewFromObject matches by identity.
        return image;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
