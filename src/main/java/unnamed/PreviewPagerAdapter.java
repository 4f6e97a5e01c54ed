package unnamed;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.priritec.qunongzhuang.uploadimage.PreviewActivity;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import uk.co.senab.photoview.PhotoView;

/**
 * Supplies the full-screen zoomable pages of the preview screen. The page count and image source
 * come from either the album's current images or the selected images, chosen by the activity's
 * mode. Each page is a new zoomable view loaded from a local file, with a tap listener that
 * toggles the screen's header and footer.
 */
public class PreviewPagerAdapter extends PagerAdapter {
    final PreviewActivity activity;
    ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * No memory caching is set here, so large previews are decoded each time, scaled exactly to
     * the view in RGB_565.
     */
    DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .resetViewBeforeLoading(true)
            .imageScaleType(ImageScaleType.EXACTLY)
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    public PreviewPagerAdapter(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        int count = 0;
        // Mode 0 counts the album's images and mode 1 counts the selected images; any other mode
        // gives no pages.
        switch (activity.mode) {
            case 0:
                count = activity.currentImages.size();
                break;
            case 1:
                count = activity.selectedImages.size();
        }
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The application context is used, so the page does not hold the activity through its
        // context.
        PhotoView photoView = new PhotoView(activity.getApplicationContext());
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The same mode test as getCount picks the list, so both must agree or indexing can go
        // past the end.
        String imagePath = (activity.mode == 0 ? "file://" + activity.currentImages.get(position).getImageSrc() : "file://" + activity.selectedImages.get(position).getImageSrc());
        imageLoader.displayImage(imagePath, photoView, displayOptions);
        // Every page shares the adapter's activity, so any page's tap toggles the same header and
        // footer.
        photoView.setOnViewTapListener(new PhotoTapListener(this));
        return photoView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key returned by instantiateItem.
        return view == object;
    }
}
