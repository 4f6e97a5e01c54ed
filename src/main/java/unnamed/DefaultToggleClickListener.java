/*
 * Click handler for a row's default radio button that moves the row's radio and checkbox between
 * states and then asks the adapter to redraw.
 */
package unnamed;

import android.view.View;

class DefaultToggleClickListener implements View.OnClickListener {
    final DeliveryListAdapter adapter;

    final DeliveryViewHolder holder;

    DefaultToggleClickListener(DeliveryListAdapter adapter, DeliveryViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Four cases of (radio, checkbox): neither set turns both on; radio only turns both off;
        // checkbox only turns the radio on; both set clears the radio and keeps the checkbox. Each
        // branch then calls notifyDataSetChanged, which rebinds the rows through getView.
        if (!holder.defaultRadio.isChecked() && !holder.checkBox.isChecked()) {
            holder.checkBox.setChecked(true);
            holder.defaultRadio.setChecked(true);
            adapter.notifyDataSetChanged();
        } else if (holder.defaultRadio.isChecked() && !holder.checkBox.isChecked()) {
            holder.checkBox.setChecked(false);
            holder.defaultRadio.setChecked(false);
            adapter.notifyDataSetChanged();
        } else if (!holder.defaultRadio.isChecked() && holder.checkBox.isChecked()) {
            holder.defaultRadio.setChecked(true);
            adapter.notifyDataSetChanged();
        } else if (holder.defaultRadio.isChecked() && holder.checkBox.isChecked()) {
            holder.checkBox.setChecked(true);
            holder.defaultRadio.setChecked(false);
            adapter.notifyDataSetChanged();
        }
    }
}
