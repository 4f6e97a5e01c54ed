/*
 * List adapter that draws each saved delivery address from the activity's deliveries list and
 * wires per-row edit, delete and default controls. It reads the list through the activity on every
 * call, so replacing activity.deliveries and calling notifyDataSetChanged is enough to refresh. In
 * mode 1 the row container is hidden and a radio button is shown. In mode 0 the checkbox sets the
 * default. In both modes a row whose checkbox is checked writes its text into the deliveryitem
 * shared preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.DeliveryEntry;
import com.priritec.qunongzhuang.navigation.user.DeliveryListActivity;

import java.util.ArrayList;

public class DeliveryListAdapter extends BaseAdapter {
    public int selectedPosition;
    final DeliveryListActivity activity;

    public DeliveryListAdapter(DeliveryListActivity activity) {
        this.activity = activity;
    }

    public ArrayList<DeliveryEntry> getDeliveries() {
        return activity.deliveries;
    }

    /**
     * Clears only the first address flagged is_default == 1 and then stops; SetDefaultTask calls
     * this before it flags the new default.
     */
    public void clearDefault() {
        for (int i = 0; i < activity.deliveries.size(); i++) {
            if (activity.deliveries.get(i).getIs_default() == 1) {
                activity.deliveries.get(i).setIs_default(0);
                break;
            }
        }
    }

    @Override
    public int getCount() {
        return activity.deliveries.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeliveryViewHolder vh;
        // Only new rows inflate the layout and cache their child views in a DeliveryViewHolder;
        // recycled rows reuse the holder stored in the view's tag.
        if (null == convertView) {
            convertView = View.inflate(parent.getContext(), R.layout.list_item_delivery, null);

            vh = new DeliveryViewHolder(this);
            vh.container = (LinearLayout) convertView.findViewById(R.id.delivery_row);

            vh.consigneeView = (TextView) convertView.findViewById(R.id.deliveryListTelephone);
            vh.addressView = (TextView) convertView.findViewById(R.id.deliveryListAddress);

            vh.defaultRadio = (RadioButton) convertView.findViewById(R.id.delivery_list_item_rb);
            vh.editButton = (TextView) convertView.findViewById(R.id.edit_delivery);
            vh.deleteButton = (TextView) convertView.findViewById(R.id.delete_delivery);
            vh.checkBox = (CheckBox) convertView.findViewById(R.id.delivery_list_item_default);

            convertView.setTag(vh);
        } else {
            vh = (DeliveryViewHolder) convertView.getTag();
        }

        // Text and checkbox are set on every bind because a recycled view may still show another
        // address.
        vh.consigneeView.setText(activity.deliveries.get(position).getConsignee() + "        " + activity.deliveries.get(position).getPhone());
        vh.addressView.setText(activity.getString(R.string.text_def_delivery,
                activity.deliveries.get(position).getDelivery() + activity.deliveries.get(position).getDelivery_detail()));
        vh.checkBox.setChecked(activity.deliveries.get(position).getIs_default() == 1);
        // Listeners are rebuilt on each bind so they carry this row's current position, not the
        // one the view was first built for.
        vh.editButton.setOnClickListener(new EditDeliveryClickListener(this, position));
        vh.deleteButton.setOnClickListener(new DeleteDeliveryClickListener(this, position));

        // In mode 1 a row marked default has its consignee and address text saved under
        // "delivery", then its checkbox cleared; the radio then handles selection through
        // DefaultToggleClickListener.
        if (DeliveryListActivity.getMode(activity) == 1) {
            vh.container.setVisibility(View.GONE);
            vh.defaultRadio.setVisibility(View.VISIBLE);
            if (vh.checkBox.isChecked()) {
                vh.checkBox.setChecked(false);
                SharedPreferences deliveryitem = activity.getSharedPreferences("deliveryitem", Context.MODE_APPEND);
                SharedPreferences.Editor edit = deliveryitem.edit();
                edit.putString("delivery", vh.consigneeView.getText().toString() + "\n" + vh.addressView.getText().toString());
                edit.commit();
            }

            vh.defaultRadio.setOnClickListener(new DefaultToggleClickListener(this, vh));

        } else if (DeliveryListActivity.getMode(activity) == 0) {
            // In mode 0 the default row's text is saved the same way, and tapping the checkbox
            // asks the server to make this row the default.
            if (vh.checkBox.isChecked()) {
                SharedPreferences deliveryitem = activity.getSharedPreferences("deliveryitem", Context.MODE_APPEND);
                SharedPreferences.Editor edit = deliveryitem.edit();
                edit.putString("delivery", vh.consigneeView.getText().toString() + "\n" + vh.addressView.getText().toString());
                edit.commit();
            }
            vh.checkBox.setOnClickListener(new SetDefaultClickListener(this, position));
        }
        return convertView;
    }
}
