package unnamed;

import android.view.View;

/**
 * Row holder for ManorImageAdapter; itemView is the inflated ImageView.
 */
class ImageViewHolder2 extends RecyclerViewHolder {
  final ManorImageAdapter adapter;

  public ImageViewHolder2(ManorImageAdapter adapter, View view) {
    super(view);
    this.adapter = adapter;
  }
}
