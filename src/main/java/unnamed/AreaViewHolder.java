/*
 * Holder for one area item. The item view itself is a Button, cast once so binding can set its
 * text, colors and click listener.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

class AreaViewHolder extends RecyclerViewHolder {
    final AreaPickerDialog dialog;
    Button button;

    public AreaViewHolder(AreaPickerDialog areapickerdialog, View itemView) {
        super(itemView);
        dialog = areapickerdialog;
        button = (Button) itemView;
    }

}
