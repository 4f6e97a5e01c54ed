/*
 * Fills the photo grid of one album from the fragment's image list, reusing cell views through a
 * holder stored in each view's tag. Each cell loads its local file through a shared cached image
 * loader and sets its checkbox from the image's selection flag. It also attaches new listeners for
 * that position: the checkbox goes through the selection limit logic and the image opens the
 * preview.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.priritec.qunongzhuang.R;

class SelectPhotoAdapter extends BaseAdapter {
    final SelectPhotoFragment fragment;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.default_photo).
                    showImageForEmptyUri(R.drawable.default_photo).
                    showImageOnFail(R.drawable.default_photo).
                    cacheInMemory(true).
                    cacheOnDisk(true).
                    considerExifParams(true).
                    bitmapConfig(Bitmap.Config.RGB_565).
                    build();

    public SelectPhotoAdapter(SelectPhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // Counts the fragment's image list live; after that list is replaced, notifyDataSetChanged
        // must be called.
        return fragment.images.size();
    }

    @Override
    public Object getItem(int position) {
        // The grid never asks for items or ids, so these return fixed placeholder values.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectPhotoViewHolder holder;
        // A new cell is inflated only when there is no recycled view; its holder is kept in the
        // tag for reuse.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.uploadimage_selectphoto_item, null);
            holder = new SelectPhotoViewHolder(this);
            holder.imageView = (ImageView) convertView.findViewById(R.id.photo_item_img);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            convertView.setTag(holder);
        } else {
            holder = (SelectPhotoViewHolder) convertView.getTag();
        }
        // The file path gets a file scheme so the image loader treats it as a local file.
        String imageURL = "file://" + fragment.images.get(position).getImageSrc();
        imageLoader.displayImage(imageURL, holder.imageView, displayOptions);
        // The checkbox is reset on every bind because a recycled cell may show another image's
        // state.
        holder.checkBox.setChecked(fragment.images.get(position).isSelect());
        // Listeners are replaced on every bind so a recycled cell reports its current position,
        // not an old one.
        holder.checkBox.setOnClickListener(new CheckClickListener(this, holder, position));
        holder.imageView.setOnClickListener(new PhotoPreviewClickListener(this, position));
        return convertView;
    }
}
