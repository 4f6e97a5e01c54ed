/*
 * View holder for a group title row. The inflated row itself is the TextView, so it is cast
 * directly.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

class TitleHolder extends RecyclerViewHolder{

    final AttrAdapter adapter;
    TextView titleView;

    public TitleHolder(AttrAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.titleView = (TextView) itemView;
    }
}
