package unnamed;

import android.view.View;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Hides or shows the preview screen's header and footer together when the photo is tapped.
 */
class PhotoTapListener implements PhotoViewAttacher.OnViewTapListener {

    final PreviewPagerAdapter adapter;

    PhotoTapListener(PreviewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // Each bar flips between VISIBLE and GONE on its own, so the two stay in step only if they
        // start in the same state.
        adapter.activity.headerLayout.setVisibility(adapter.activity.headerLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        adapter.activity.footerLayout.setVisibility(adapter.activity.footerLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
