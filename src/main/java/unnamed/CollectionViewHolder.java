/*
 * Caches one row's child views so that CollectionAdapter can rebind a recycled row without calling
 * findViewById again.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class CollectionViewHolder {
    ImageView iconView;
    TextView nameView;
    TextView priceView;
    Button actionButton;
    TextView countView;

    final CollectionAdapter adapter;

    CollectionViewHolder(CollectionAdapter adapter) {
        this.adapter = adapter;
    }
}
