/*
 * Holds one withdrawal record row's title and money views, kept as the row's tag.
 */
package unnamed;

import android.widget.TextView;

class ViewHolder {
    final WithDrawRecordAdapter adapter;
    TextView titleView;
    TextView moneyView;

    ViewHolder(WithDrawRecordAdapter adapter) {
        this.adapter = adapter;
    }
}
