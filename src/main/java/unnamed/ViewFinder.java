package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewFinder {

    /**
     * Look for a child view with the given id.  If this view has the given
     * id, return this view.
     *
     * @param id The id to search for.
     * @return The view that has the given id in the hierarchy or null
     */
    public static <T extends View> T findView(View view, int id) {
        SparseArray<View> mIdToViewMap = (SparseArray<View>) view.getTag();
        if (mIdToViewMap == null) {
            mIdToViewMap = new SparseArray<View>();
            view.setTag(mIdToViewMap);
        }
        View targetView = mIdToViewMap.get(id);
        if (targetView == null) {
            targetView = view.findViewById(id);
            mIdToViewMap.put(id, targetView);
        }
        return (T) targetView;
    }

    public static ImageView findImageView(View view, int id) {
        return findView(view, id);
    }

    public static TextView findTextView(View view, int id) {
        return findView(view, id);
    }
}
