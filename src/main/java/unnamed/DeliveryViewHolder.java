/*
 * Caches one delivery row's child views so DeliveryListAdapter can rebind a recycled row without
 * calling findViewById again; DefaultToggleClickListener also reads its radio and checkbox.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

class DeliveryViewHolder {

    TextView hintView;
    RadioButton defaultRadio;
    CheckBox checkBox;
    TextView consigneeView;
    TextView addressView;
    TextView titleView;
    TextView subtitleView;
    TextView editButton;
    TextView deleteButton;

    LinearLayout container;

    final DeliveryListAdapter adapter;

    DeliveryViewHolder(DeliveryListAdapter adapter) {
        this.adapter = adapter;
    }

}
