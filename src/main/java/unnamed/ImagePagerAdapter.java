/*
 * Backs a photo grid of picked images followed by add-image placeholder cells. Positions below
 * items.size() show the entry's local file through the image loader with a delete button and,
 * while the entry's run-progress flag is set, a ring progress bar driven by a ProgressRingTask
 * kept on the entry; the remaining positions show add-button drawables. Deletion goes through a
 * confirmation dialog shown with fragmentManager, after which DeleteConfirmListener edits items
 * directly.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.app.FragmentManager;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.priritec.qunongzhuang.entry.ImageEntry;

import java.util.ArrayList;

public class ImagePagerAdapter extends BaseRecyclerAdapter {
    
    ArrayList<ImageEntry> items;

    FragmentManager fragmentManager;

    private ImageLoader imageLoader;

    private DisplayImageOptions displayOptions;

    private RecyclerView recyclerView;
    
    public ImagePagerAdapter(ArrayList<ImageEntry> items, FragmentManager fragmentManager) {
        this.items = items;
        this.fragmentManager = fragmentManager;
        imageLoader = ImageLoader.getInstance();
        // Loading, empty and failed states all show the same drawable; RGB_565 stores two bytes
        // per pixel, half of ARGB_8888.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.home_banner_bg_night)
                .showImageForEmptyUri(R.drawable.home_banner_bg_night)
                .showImageOnFail(R.drawable.home_banner_bg_night)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }
    
    @Override
    public int getItemCount() {
        if(items.size()< 0) {
            return 0;
        } else if(items.size()< 3) {
            return 3;
        }
        else if(items.size()>=3&&items.size()<6) {
            return 6;
        } else if(items.size()>=6) {
            return 9;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createImageViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        bindImageViewHolder((ImageViewHolder) holder, position);
    }

    public void bindImageViewHolder(ImageViewHolder holder, int position) {
        if (position < items.size()) {
            if (!TextUtils.isEmpty(items.get(position).getImageSrc())) {
                if (!TextUtils.isEmpty(items.get(position).getImageSrc())) {
                    String path = "file://" + items.get(position).getImageSrc();
                    imageLoader.displayImage(path, holder.image, displayOptions);
                }
            }
            holder.deleteButton.setVisibility(TextUtils.isEmpty(items.get(position).getImageSrc())? View.GONE: View.VISIBLE);
            holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
            // Hidden first because holders are recycled; it is shown again below only while
            // progress is still running.
            holder.progressBar.setVisibility(View.GONE);
            if (items.get(position).isRunProgress()) {
                Log.i(this.getClass().getSimpleName(), "nut null" + items.size());
                // A task is created and started once per entry; later binds of that entry reuse
                // the stored task.
                if (items.get(position).getTask() == null) {
                    items.get(position).setTask(new ProgressRingTask(holder.progressBar));
                    items.get(position).getTask().execute(new String[0]);
                }
                if (!holder.progressBar.isCompleted()) {
                    holder.progressBar.setVisibility(View.VISIBLE);
                } else {
                    // Once the bar reports completion the flag is cleared, so later binds skip
                    // this branch and leave the bar hidden.
                    items.get(position).setIsRunProgress(false);
                }
            }
        } else {
            holder.deleteButton.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
            // Placeholders pick a drawable by position: 0 gets the first-cell image, 8 the
            // last-cell image, others the middle one; e.g. two entries in three cells make
            // position 2 a middle cell.
            switch (position) {
                case 0:
                    holder.image.setImageResource(R.drawable.add_image_btn_first);
                    break;
                case 8:
                    holder.image.setImageResource(R.drawable.add_image_btn_last);
                    break;
                default:
                    holder.image.setImageResource(R.drawable.add_image_btn_middle);
                    break;
            }
        }
    }
    
    public void setItems(ArrayList<ImageEntry> items) {
        this.items = items;
    }
    
    public ImageViewHolder createImageViewHolder(ViewGroup parent, int viewType) {
        recyclerView = (RecyclerView) parent;
        View view = View.inflate(parent.getContext(), R.layout.publishphotolist_gridview_item, null);
        // Cells are square at a fifth of the screen width, e.g. 216 by 216 on a 1080-pixel screen.
        view.setLayoutParams(new RecyclerView.LayoutParams(ScreenUtils.getScreenWidth(parent.getContext())/5,ScreenUtils.getScreenWidth(parent.getContext())/5));
        return new ImageViewHolder(view);
    }

    public ArrayList<ImageEntry> getItems() {
        return items;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
