/*
 * Binds each album from the fragment's album list to a row that shows the album name, its image
 * count and a cover picture loaded from a local file. Created rows hold their views in an
 * AlbumViewHolder. Each bind attaches a click listener for that position, which opens the album's
 * photo grid. A shared placeholder drawable covers loading, empty and failed images.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.priritec.qunongzhuang.R;

class AlbumListAdapter extends RecyclerView.Adapter {

    final AlbumListFragment fragment;
    /**
     * The loader is shared, so its memory and disk caches serve every row.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * RGB_565 uses two bytes per pixel instead of four, which halves the memory of cached covers;
     * EXIF orientation is honoured.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.default_photo).
                    showImageForEmptyUri(R.drawable.default_photo).
                    showImageOnFail(R.drawable.default_photo).
                    cacheInMemory(true).
                    cacheOnDisk(true).
                    considerExifParams(true).
                    bitmapConfig(Bitmap.Config.RGB_565).
                    build();

    public AlbumListAdapter(AlbumListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAlbumView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // The cast holds because createAlbumView is the only place rows are made.
        bindAlbum((AlbumViewHolder) holder, pos);
    }

    @Override
    public int getItemCount() {
        return fragment.albums.size();
    }

    public void bindAlbum(AlbumViewHolder holder, int position) {
        // The title reads as the album name followed by its count, e.g. an album named Camera with
        // 12 images shows Camera(12).
        holder.titleView.setText(fragment.albums.get(position).getName() + "(" + fragment.albums.get(position).getImages().size() + ")");
        String imagePath = "file://" + fragment.albums.get(position).getCoverPath();
        imageLoader.displayImage(imagePath, holder.coverView, displayOptions);
        // The listener is replaced on every bind because a recycled row can now stand for a
        // different position.
        holder.itemView.setOnClickListener(new AlbumClickListener(this, position));
    }

    public AlbumViewHolder createAlbumView(ViewGroup parent, int viewType) {
        // The row is inflated against the parent but not attached to it, which RecyclerView
        // requires.
        View view = fragment.getActivity().getLayoutInflater().inflate(R.layout.uploadimage_albumlist_item, parent, false);
        return new AlbumViewHolder(fragment, view);
    }

}
