/*
 * Holds a store row's name, address and call button views for reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class StoreViewHolder {
    TextView nameView;
    TextView addressView;
    ImageView callButton;
}
