/*
 * Holds the single text view of a status list child row.
 */
package unnamed;

import android.widget.TextView;

class ChildViewHolder {
    public TextView textView;
}
