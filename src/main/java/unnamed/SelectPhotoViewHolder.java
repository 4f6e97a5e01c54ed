/*
 * Holds the image and checkbox views of one grid cell, kept in the cell's tag for reuse.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;

class SelectPhotoViewHolder {
    ImageView imageView;
    CheckBox checkBox;
    final SelectPhotoAdapter adapter;

    SelectPhotoViewHolder(SelectPhotoAdapter adapter) {
        this.adapter = adapter;
    }
}
