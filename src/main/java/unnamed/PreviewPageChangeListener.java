/*
 * Keeps the preview screen's select checkbox and page counter in step with the pager. The
 * activity's mode picks the list: mode 0 reads the album's current images, and any other mode
 * reads the selected images. The checkbox is set when a page is selected. The counter is rewritten
 * whenever the scroll state changes.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import com.priritec.qunongzhuang.uploadimage.PreviewActivity;

public class PreviewPageChangeListener implements ViewPager.OnPageChangeListener {
    final PreviewActivity activity;

    public PreviewPageChangeListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        if (activity.mode == 0) {
            // The checkbox shows the stored selection flag of the newly selected page's image.
            activity.selectCheckBox.setChecked(activity.currentImages.get(i).isSelect());
        } else {
            activity.selectCheckBox.setChecked(activity.selectedImages.get(i).isSelect());
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        if (activity.mode == 0) {
            // The counter is one-based, e.g. item index 2 of 10 images shows 3/10.
            activity.pageIndicator.setText((activity.viewPager.getCurrentItem() + 1) + "/" + activity.currentImages.size());
        } else {
            activity.pageIndicator.setText((activity.viewPager.getCurrentItem() + 1) + "/" + activity.selectedImages.size());
        }
    }
}
