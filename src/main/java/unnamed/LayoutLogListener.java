/*
 * Writes one fixed error-level log line on each global layout of the observed view; the holder and
 * fragment are only stored.
 */
package unnamed;

import android.util.Log;
import android.view.ViewTreeObserver;

class LayoutLogListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final SubCategoryViewHolder holder;

    final CategoryFragment fragment;

    LayoutLogListener(SubCategoryViewHolder holder, CategoryFragment fragment) {
        this.holder = holder;
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {

        Log.e("XXXX", "LALALALA");
    }
}
