/*
 * Holds one image row view together with a reference to the adapter that created it.
 */
package unnamed;

import android.view.View;

class ManorImageViewHolder extends RecyclerViewHolder {
  final ManorImageAdapter adapter;

  public ManorImageViewHolder(ManorImageAdapter adapter, View view) {
    super(view);
    this.adapter = adapter;
  }
}
