/*
 * View holder for an option row. It looks up, once at creation, the container that the adapter
 * empties and refills with checkboxes on each bind.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.view.View;

import com.priritec.qunongzhuang.customer.AutoChangeLineLayout;

class LineLayoutHolder extends RecyclerViewHolder{

    final AttrAdapter adapter;
    AutoChangeLineLayout lineLayout;

    public LineLayoutHolder(AttrAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        lineLayout = (AutoChangeLineLayout) itemView.findViewById(R.id.attr_item_layout);
    }
}
