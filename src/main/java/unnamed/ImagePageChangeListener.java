/*
 * Keeps the activity's page counter and upload button in step with the image pager; only page
 * selection does anything.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.priritec.qunongzhuang.uploadimage.AddPictureInfoActivity;

public class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
    final AddPictureInfoActivity activity;

    public ImagePageChangeListener(AddPictureInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Position is zero-based, so selecting the third of five images shows the format text
        // followed by 3/5.
        activity.countText.setText(activity.getString(R.string.image_add_info_count_format) + (position + 1) + "/" + activity.images.size());
        // The upload button is hidden once the selected image has uploaded successfully.
        activity.uploadButton.setVisibility(activity.images.get(position).isUploadSuccess() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
