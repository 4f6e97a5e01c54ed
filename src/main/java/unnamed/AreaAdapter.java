/*
 * Supplies the grid of area buttons shown by AreaPickerDialog: a leading button with the fixed
 * label "全城", then one button per entry of the dialog's areas list. Each holder is a plain Button
 * built in code. Binding sets the button's text, picks highlighted or normal styling from the
 * dialog's selectedIndex, and attaches an AreaClickListener that carries the adapter position.
 */
package unnamed;

import com.priritec.qunongzhuang.R;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.Button;

class AreaAdapter extends BaseRecyclerAdapter {
    final AreaPickerDialog dialog;

    AreaAdapter(AreaPickerDialog areapickerdialog) {
        dialog = areapickerdialog;
    }

    @Override
    public int getItemCount() {
        // The extra one is the leading entry at position 0, so list item i appears at position i +
        // 1. With an empty list the count is 1.
        return dialog.areas.size() + 1;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createAreaHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder viewHolder, int position) {
        bindAreaHolder((AreaViewHolder) viewHolder, position);
    }

    /**
     * pos is an adapter position, so list lookups subtract one; pos 2 shows areas.get(1).
     */
    public void bindAreaHolder(AreaViewHolder viewHolder, final int pos) {
        if (pos == 0) {
            viewHolder.button.setText("全城");
        } else {
            viewHolder.button.setText(dialog.areas.get(pos - 1).getName());
        }
        // A selectedIndex of -1 means no pick is stored, and then position 0 is highlighted.
        // Otherwise only the position equal to selectedIndex is highlighted; for example, 3
        // highlights areas.get(2).
        if (dialog.selectedIndex != -1) {
            if (pos == dialog.selectedIndex) {
                viewHolder.button.setTextColor(Color.parseColor("#37BDB2"));
                viewHolder.button.setBackgroundResource(R.drawable.bg_area_selected);
            } else {
                // Both branches set the background and the text color because holders are recycled
                // and would otherwise keep the style of a previously bound position.
                viewHolder.button.setBackgroundResource(R.drawable.bg_area_normal);
                viewHolder.button.setTextColor(dialog.getResources().getColor(R.color.area_text_normal));
            }
        } else {
            if (pos == 0) {
                viewHolder.button.setTextColor(Color.parseColor("#37BDB2"));
                viewHolder.button.setBackgroundResource(R.drawable.bg_area_selected);
            } else {
                viewHolder.button.setBackgroundResource(R.drawable.bg_area_normal);
                viewHolder.button.setTextColor(dialog.getResources().getColor(R.color.area_text_normal));
            }
        }
        // A fresh listener is attached on each bind so the click reports the position this holder
        // currently shows.
        viewHolder.button.setOnClickListener(new AreaClickListener(this, pos));
    }

    /**
     * The viewType argument is ignored; every item is the same full-width, wrap-height Button with
     * 16sp text.
     */
    public AreaViewHolder createAreaHolder(ViewGroup viewGroup, int i) {
        Button bntView = new Button(viewGroup.getContext());
        bntView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bntView.setTextSize(16);
        return new AreaViewHolder(dialog, bntView);
    }
}
