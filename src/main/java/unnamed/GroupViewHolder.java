/*
 * Holds the name text and icon views of a status list group row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

 class GroupViewHolder {
    TextView nameView;
    ImageView iconView;
}
