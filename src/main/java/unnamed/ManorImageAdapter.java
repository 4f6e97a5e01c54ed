/*
 * Shows a manor's photo URLs as a RecyclerView list. Each row is an inflated ImageView that the
 * shared ImageLoader fills from the URL at its position, and setImageUrls swaps in a new list and
 * redraws every row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.ui.ManorDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ManorImageAdapter extends BaseRecyclerAdapter<RecyclerViewHolder> {
  final ManorDetailActivity activity;
  /**
   * Starts empty, so getItemCount is 0 until setImageUrls is called.
   */
  private List<String> imageUrls = new ArrayList<String>();

  public ManorImageAdapter(ManorDetailActivity activity) {
    this.activity = activity;
  }

  @Override public int getItemCount() {
    return imageUrls.size();
  }

  @Override public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ImageView imgView = (ImageView) LayoutInflater.from(parent.getContext())
        .inflate(R.layout.list_item_manor_img, parent, false);
    return new ManorImageViewHolder(this, imgView);
  }

  @Override public void onBindViewHolder(RecyclerViewHolder holder, int position) {
    // This cast holds because onCreateViewHolder only creates ManorImageViewHolder, whose itemView is
    // the inflated ImageView.
    ManorImageViewHolder imgHolder = (ManorImageViewHolder) holder;
    ImageLoader.getInstance().displayImage(imageUrls.get(position), (ImageView) imgHolder.itemView);
  }

  public void setImageUrls(List<String> imageUrls) {
    // The caller's list object itself is kept, so later edits to it appear only after another
    // notify call.
    this.imageUrls = imageUrls;
    notifyDataSetChanged();
  }
}
